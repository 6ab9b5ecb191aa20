package com.example.jdrodi.utilities

/**
 * The answer of an alert with a positive and a negative button.
 */
interface OnPositive {
    fun onYes()
    fun onNo() {}
}
