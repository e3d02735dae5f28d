/*
 * Declared in this order, so ordinal() gives YOUTH 0, JUNIOR 1 and SENIOR 2.
 */
package app.model;

public enum AgeGroup {
    YOUTH, JUNIOR, SENIOR
}
