/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.wellano.ssl;

public class DataBindingTriggerClass {
}
