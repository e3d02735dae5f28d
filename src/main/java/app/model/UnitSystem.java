/*
 * SinclairViewModel divides IMPERIAL inputs by 2.20462 to get kilograms; METRIC inputs pass
 * unchanged.
 */
package app.model;

public enum UnitSystem {
    METRIC, IMPERIAL
}
