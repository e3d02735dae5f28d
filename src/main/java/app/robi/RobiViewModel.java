/*
 * Holds the Robi screen's inputs as public fields and derives two things from them.
 * updateWeightCategories turns sex and age group into a list of category labels for
 * weightCategories, and clears weightCategory when the selected label is not in that list.
 * calculate adds the two lifts, converts imperial totals to kilograms, and scales the total
 * against a reference factor that computePowerFactor looks up from sex, age group and
 * weightCategory, storing the score in result or null when an input is missing. Nothing here
 * recomputes on its own when a field changes, so callers must call these methods again.
 */
package app.robi;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.AgeGroup;
import app.model.Gender;
import app.model.UnitSystem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RobiViewModel extends ViewModel {
    /**
     * Compared by equals with the rebuilt labels. A null value never matches, so it always clears
     * weightCategory.
     */
    public String selectedWeightCategory;
    /**
     * cleanAndJerk and snatch are in the units of unitSystem, and a null in either makes calculate
     * store null.
     */
    public Integer cleanAndJerk;
    public Integer snatch;
    /**
     * Starts null, and both updateWeightCategories and calculate treat null as missing input.
     */
    public AgeGroup ageCategory;

    /**
     * Holds the latest score, or null when calculate lacked an input.
     */
    public ObservableField<Double> result;
    public UnitSystem unitSystem;

    /**
     * Numeric category key matched against the case labels of computePowerFactor; null means no
     * category is chosen.
     */
    public MutableLiveData<Integer> weightCategory;

    /**
     * Category labels for the spinner, replaced as a whole each time updateWeightCategories runs.
     */
    public MutableLiveData<List<String>> weightCategories;

    /**
     * Defaults to MEN; null makes calculate store null and updateWeightCategories post an empty
     * list.
     */
    public Gender sex;

    /**
     * Rebuilds the categories for the current sex and age group. If either is null, the list is
     * EmptyList.INSTANCE, the same value the constructor starts with.
     */
    public final void updateWeightCategories() {
        List list;
        List categories;
        if (this.sex != null && this.ageCategory != null) {
            // Any value other than WOMEN, including MEN, takes the men list.
            if (sex == Gender.WOMEN) {
                categories = womenWeightCategories;
            } else {
                categories = menWeightCategories;
            }

            // Reached only if a caller set the chosen list field to null; the helper call then
            // throws.
            if (categories == null) {
                Intrinsics.checkNotNullParameter(categories, "$this$toMutableList");
                throw null;
            }

            // The copy keeps the shared lists from the constructor untouched by the remove and set
            // below.
            list = new ArrayList(categories);
            int removedIndex;
            // YOUTH drops the second-to-last label, and every other age group drops the first.
            if (this.ageCategory == AgeGroup.YOUTH) {
                removedIndex = list.size() - 2;
            } else {
                removedIndex = 0;
            }

            // removedIndex is a primitive int, so this removes by position, not by matching an
            // equal element.
            list.remove(removedIndex);
            // Rewrites the last label from its new neighbour, which needs at least three labels to
            // start. For men and YOUTH, 49 … 109, +109 loses 109 at index 9 and the tail becomes
            // 102, +102. For men in another group, losing 49 leaves 55 … 109, +109 and the last
            // stays +109.
            list.set(list.size() - 1, "+" + (String) list.get(list.size() - 2));
        } else {
            list = EmptyList.INSTANCE;
        }

        // Runs before the new list is posted, so an observer of weightCategory sees null first,
        // and RobiFragment resets its category spinner on that null.
        if (!list.contains(this.selectedWeightCategory))
            this.weightCategory.setValue(null);

        this.weightCategories.setValue(list);
    }

    public List<String> menWeightCategories;
    public List<String> womenWeightCategories;

    /**
     * weightCategory is used as set and is not checked against the current label list.
     */
    public final void calculate() {
        // Read once for the null check; later lines call getValue() again.
        final Integer category = this.weightCategory.getValue();
        if (category == null || this.sex == null) {
            result.set(null);
            return;
        }
        // Every missing input stores null before returning, so result never keeps a score from
        // earlier inputs.
        if (cleanAndJerk == null || snatch == null || unitSystem == null || ageCategory == null) {
            result.set(null);
            return;
        }

        if ( snatch == null) {
            Intrinsics.throwNpe();
            throw null;
        }


        // The two lifts are added before any unit conversion, for example 110 + 140 = 250.
        final int total = snatch + cleanAndJerk;
        final double totalKg;
        // Imperial input is converted from pounds to kilograms
        if (unitSystem == UnitSystem.IMPERIAL) {
            // For example, 250 lb / 2.20462 ≈ 113.4 kg.
            totalKg = total / 2.20462;
        } else {
            // Metric totals are used as kilograms unchanged, widened from int to double.
            totalKg = total;
        }

        if ( ageCategory == null) {
            Intrinsics.throwNpe();
            throw null;
        }


        if (this.weightCategory.getValue() == null) {
            Intrinsics.throwNpe();
            throw null;
        }


        // The checks above have already ruled out null for all three arguments, and
        // computePowerFactor unboxes the Integer for its switch.
        int powerFactor = computePowerFactor(this.weightCategory.getValue(), sex, ageCategory);

        // Result is 1000 * (totalKg / factor)^3.321928095. totalKg equal to factor gives 1000.
        // Doubling totalKg multiplies the result by about 10.
        final double firstPower = 1000.0D / Math.pow(powerFactor, 3.321928095D);
        // For example, totalKg 250 with factor 327 gives 1000 * (250 / 327)^3.321928095 ≈ 409.8.
        final double secondPower = Math.pow(totalKg, 3.321928095D);
        // A factor of 0 makes firstPower Infinity. The result is then Infinity, or NaN when totalKg
        // is 0.
        result.set(secondPower * firstPower);
    }

    // Reference factor for the weight category, chosen by sex and age group ordinals; 0 for an unlisted category
    private final int computePowerFactor(final Integer weightCategory,
                                         final Gender sex,
                                         final AgeGroup ageGroup) {
        int factor = 0;
        // Tables are picked by ordinal, so reordering the Gender or AgeGroup constants silently
        // switches tables.
        switch (sex.ordinal()) {
            // Every key under sex ordinal 0 is a number from menWeightCategories or 1000.
            case 0:
                switch (ageGroup.ordinal()) {
                    case 0:
                        // Keys 49 to 102 and 1000; 109 has no case here and yields 0.
                        switch (weightCategory) {
                            case 49:
                                factor = 221;
                                break;
                            case 55:
                                factor = 248;
                                break;
                            case 61:
                                factor = 273;
                                break;
                            case 67:
                                factor = 306;
                                break;
                            case 73:
                                factor = 307;
                                break;
                            case 81:
                                factor = 327;
                                break;
                            case 89:
                                factor = 357;
                                break;
                            case 96:
                                factor = 354;
                                break;
                            case 102:
                                factor = 377;
                                break;
                            case 1000:
                                factor = 396;
                                break;
                            default:
                                factor = 0;
                        }

                        break;
                    case 1:
                        // Age ordinals 1 and 2 share the keys 55 to 109 and 1000; 49 has no case
                        // in either and yields 0.
                        switch (weightCategory) {
                            case 55:
                                factor = 264;
                                break;
                            case 61:
                                factor = 293;
                                break;
                            case 67:
                                factor = 328;
                                break;
                            case 73:
                                factor = 347;
                                break;
                            case 81:
                                factor = 372;
                                break;
                            case 89:
                                factor = 371;
                                break;
                            case 96:
                                factor = 397;
                                break;
                            case 102:
                                factor = 392;
                                break;
                            case 109:
                                factor = 417;
                                break;
                            case 1000:
                                factor = 432;
                                break;
                            default:
                                factor = 0;
                        }

                        break;
                    case 2:
                        switch (weightCategory) {
                            case 55:
                                factor = 294;
                                break;
                            case 61:
                                factor = 318;
                                break;
                            case 67:
                                factor = 339;
                                break;
                            case 73:
                                factor = 363;
                                break;
                            case 81:
                                factor = 378;
                                break;
                            case 89:
                                factor = 387;
                                break;
                            case 96:
                                factor = 416;
                                break;
                            case 102:
                                factor = 412;
                                break;
                            case 109:
                                factor = 435;
                                break;
                            case 1000:
                                factor = 484;
                                break;
                            default:
                                factor = 0;
                        }

                        break;
                    // Reached only for an age group whose ordinal is above 2.
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                break;
            case 1:
                // Every key under sex ordinal 1 is a number from womenWeightCategories or 1000.
                switch (ageGroup.ordinal()) {
                    case 0:
                        // Keys 40 to 81 and 1000; 87 has no case here and yields 0.
                        switch (weightCategory) {
                            case 40:
                                factor = 135;
                                break;
                            case 45:
                                factor = 172;
                                break;
                            case 49:
                                factor = 190;
                                break;
                            case 55:
                                factor = 197;
                                break;
                            case 59:
                                factor = 228;
                                break;
                            case 64:
                                factor = 222;
                                break;
                            case 71:
                                factor = 225;
                                break;
                            case 76:
                                factor = 229;
                                break;
                            case 81:
                                factor = 231;
                                break;
                            case 1000:
                                factor = 255;
                                break;
                            default:
                                factor = 0;
                        }

                        break;
                    case 1:
                        // Age ordinals 1 and 2 share the keys 45 to 87 and 1000; 40 has no case in
                        // either and yields 0.
                        switch (weightCategory) {
                            case 45:
                                factor = 179;
                                break;
                            case 49:
                                factor = 206;
                                break;
                            case 55:
                                factor = 211;
                                break;
                            case 59:
                                factor = 228;
                                break;
                            case 64:
                                factor = 240;
                                break;
                            case 71:
                                factor = 252;
                                break;
                            case 76:
                                factor = 259;
                                break;
                            case 81:
                                factor = 260;
                                break;
                            case 87:
                                factor = 269;
                                break;
                            case 1000:
                                factor = 332;
                                break;
                            default:
                                factor = 0;
                        }

                        break;
                    case 2:
                        switch (weightCategory) {
                            case 45:
                                factor = 191;
                                break;
                            case 49:
                                factor = 212;
                                break;
                            case 55:
                                factor = 227;
                                break;
                            case 59:
                                factor = 246;
                                break;
                            case 64:
                                factor = 261;
                                break;
                            case 71:
                                factor = 267;
                                break;
                            case 76:
                                factor = 278;
                                break;
                            case 81:
                                factor = 283;
                                break;
                            case 87:
                                factor = 294;
                                break;
                            case 1000:
                                factor = 332;
                                break;
                            default:
                                factor = 0;
                        }

                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                break;
            // Reached only for a sex whose ordinal is above 1.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return factor;
    }

    /**
     * Defaults are metric units, MEN and no category. ageCategory, snatch and cleanAndJerk stay
     * null, so calculate posts null until they are set.
     */
    public RobiViewModel() {
        // Starts empty, so result reads null until calculate sets it.
        this.result = new ObservableField();
        this.unitSystem = UnitSystem.METRIC;
        // No category is chosen at first, so calculate stores null until one is.
        this.weightCategory = new MutableLiveData(null);
        this.weightCategories = new MutableLiveData(EmptyList.INSTANCE);
        this.sex = Gender.MEN;
        // Eleven labels ending with a + entry; updateWeightCategories removes one and rewrites the
        // last, leaving ten.
        this.menWeightCategories = ArraysKt.asList(new String[]{"49", "55", "61", "67", "73", "81", "89", "96", "102", "109", "+109"});
        // Same layout as the men list: eleven labels, the last prefixed with +.
        this.womenWeightCategories = ArraysKt.asList(new String[]{"40", "45", "49", "55", "59", "64", "71", "76", "81", "87", "+87"});
    }
}
