/*
 * Wraps one string, set at construction and kept in a public field.
 */
package com.peltano.nashik.model;

public class ProdAlphabet {

    public String alphabet;

    public ProdAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }
}
