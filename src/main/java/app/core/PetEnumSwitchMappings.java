/*
 * Builds two switch tables at class initialization: $EnumSwitchMapping$0 maps PetKind ordinals to
 * 1 through 3, and $EnumSwitchMapping$1 maps PetGender ordinals to 1 and 2.
 */
package app.core;

import com.dorrarex.petka.domain.models.PetGender;
import com.dorrarex.petka.domain.models.PetKind;

public abstract class PetEnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;


    static {
        int[] iArr = new int[PetKind.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught so its slot
        // stays 0 and class initialization still completes.
        try {
            iArr[PetKind.Dog.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PetKind.Cat.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[PetKind.Other.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] genderArr = new int[PetGender.values().length];
        try {
            genderArr[PetGender.Male.ordinal()] = 1;
        } catch (NoSuchFieldError e4) {
        }
        try {
            genderArr[PetGender.Female.ordinal()] = 2;
        } catch (NoSuchFieldError e5) {
        }
        $EnumSwitchMapping$1 = genderArr;
    }
}
