/*
 * Declares a single callback that receives an image string to view.
 */
package com.peltano.nashik.admin;

public interface Interf {
    void viewImage(String image);
}
