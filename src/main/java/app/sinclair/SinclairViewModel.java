/*
 * Computes an adjusted lifting total. calculate converts imperial inputs to kilograms, multiplies
 * the total by a body-weight coefficient 10^(A·x²) with x = log10(weight / b), multiplies again by
 * an age factor from the sex's table, and posts the product to result. The five inputs are plain
 * public fields with no change notification, so calculate has to run after they change; only
 * result is observable.
 */
package app.sinclair;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.model.Gender;
import app.model.UnitSystem;

public final class SinclairViewModel extends ViewModel {
    // Body weight.
    public Double weight;
    // Total lifted.
    public Integer total;
    public Integer age;
    public Gender gender;
    public UnitSystem unitSystem;

    /**
     * Null while an input is missing; otherwise the score, always in kilograms, since an imperial
     * total is converted before scaling.
     */
    public ObservableField<Double> result;

    // Sinclair coefficients, IWF 2017-2020: A and b (the world-record body weight) for each sex.
    private static final double MEN_A = 0.751945030D;
    private static final double MEN_B = 175.508D;
    private static final double WOMEN_A = 0.783497476D;
    private static final double WOMEN_B = 153.655D;

    // IWF masters age factors, one per year of age from 30.
    private static final double[] MEN_AGE_FACTORS = {
            1.000D, 1.016D, 1.031D, 1.046D, 1.059D, 1.072D, 1.083D, 1.096D, 1.109D, 1.122D, 1.135D,
            1.149D, 1.162D, 1.176D, 1.189D, 1.203D, 1.218D, 1.233D, 1.248D, 1.263D, 1.279D, 1.297D,
            1.316D, 1.338D, 1.361D, 1.385D, 1.411D, 1.437D, 1.462D, 1.488D, 1.514D, 1.541D, 1.568D,
            1.598D, 1.629D, 1.663D, 1.699D, 1.738D, 1.779D, 1.823D, 1.867D, 1.910D, 1.953D, 2.004D,
            2.060D, 2.117D, 2.181D, 2.255D, 2.336D, 2.419D, 2.504D, 2.597D, 2.702D, 2.831D, 2.981D,
            3.153D, 3.352D, 3.580D, 3.843D, 4.145D, 4.493D};
    private static final double[] WOMEN_AGE_FACTORS = {
            1.000D, 1.016D, 1.031D, 1.046D, 1.059D, 1.072D, 1.084D, 1.097D, 1.110D, 1.124D, 1.138D,
            1.153D, 1.170D, 1.187D, 1.205D, 1.223D, 1.244D, 1.265D, 1.288D, 1.313D, 1.340D, 1.369D,
            1.401D, 1.435D, 1.470D, 1.507D, 1.545D, 1.585D, 1.625D, 1.665D, 1.705D, 1.744D, 1.778D,
            1.808D, 1.839D, 1.873D, 1.909D, 1.948D, 1.989D, 2.033D, 2.077D, 2.120D, 2.163D, 2.214D,
            2.270D, 2.327D, 2.391D, 2.465D, 2.546D, 2.629D, 2.714D};
    /**
     * The age at index 0: the men's table of 61 factors ends at 90, and the women's table of 51
     * ends at 80.
     */
    private static final int FIRST_FACTOR_AGE = 30;

    public SinclairViewModel() {
        this.result = new ObservableField();
    }

    /**
     * Posts null whenever an input is null, so a missing input replaces any earlier result.
     */
    public final void calculate() {
        // Must stay ahead of the unboxing below, which would throw on any of these nulls.
        if (weight == null || total == null || age == null || gender == null || unitSystem == null) {
            result.set(null);
            return;
        }
        double bodyWeight = weight;
        // Shadows the field; the int widens to double, so the pound division keeps its fraction.
        double total = this.total;
        // Imperial input is converted from pounds to kilograms
        if (unitSystem == UnitSystem.IMPERIAL) {
            // For example, 180 lb becomes about 81.65 kg.
            bodyWeight = bodyWeight / 2.20462;
            total = total / 2.20462;
        }

        final boolean women = gender == Gender.WOMEN;
        final double a = women ? WOMEN_A : MEN_A;
        final double b = women ? WOMEN_B : MEN_B;
        // At or above b the coefficient is 1.
        double coefficient = 1.0D;
        // Below b, weight / b is under 1, so x is negative and x² positive; a weight of 0 makes
        // the coefficient infinite.
        if (bodyWeight < b) {
            final double x = Math.log10(bodyWeight / b);
            // Men at 80 kg: x = log10(80 / 175.508) ≈ -0.3412 and x² ≈ 0.1164, so the coefficient
            // is 10^(0.7519 × 0.1164) ≈ 1.223, and a 300 total posts about 367.
            coefficient = Math.pow(10.0D, a * x * x);
        }

        // Below 30 the factor is 1; past the table's last age its last value holds.
        final double[] factors = women ? WOMEN_AGE_FACTORS : MEN_AGE_FACTORS;
        double ageFactor = 1.0D;
        if (age >= FIRST_FACTOR_AGE) {
            // Age 50 gives index 20, factor 1.279 for men and 1.340 for women; men at 95 give
            // min(65, 60) = 60, the last factor, 4.493.
            ageFactor = factors[Math.min(age - FIRST_FACTOR_AGE, factors.length - 1)];
        }
        result.set(total * coefficient * ageFactor);
    }
}
