/*
 * SinclairViewModel takes the women's constants and age table for WOMEN, and the men's for MEN.
 */
package app.model;

public enum Gender {
    MEN, WOMEN
}
