/*
 * An empty public class with no fields, methods or constructor logic.
 */
package com.jalvavo.officer;

public class DataBindingTriggerClass {
}
