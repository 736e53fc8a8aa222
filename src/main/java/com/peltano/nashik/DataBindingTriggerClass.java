/*
 * Declares an empty public class with no fields or methods.
 */
package com.peltano.nashik;

public class DataBindingTriggerClass {
}
