/*
 * Declares an empty public class with no fields or methods.
 */
package tiny.pig.leonardo00;

public class DataBindingTriggerClass {}
