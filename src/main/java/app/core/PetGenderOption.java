/*
 * Gender choice for the pet form. Kind 1 is female and every other kind is male, and each option
 * carries its label resource and its PetGender value.
 */
package app.core;

import com.dorrarex.petka.R;
import com.dorrarex.petka.domain.models.PetGender;

public final class PetGenderOption implements ValueOption {
    public final int kind;
    public final int labelRes;
    public final PetGender gender;

    public PetGenderOption(int kind) {
        this.kind = kind;
        if(kind == 1){
            gender = PetGender.Female;
            labelRes = R.string.pet_form_gender_female;
        } else{
            gender = PetGender.Male;
            labelRes = R.string.pet_form_gender_male;
        }
    }

    @Override
    public Object getValue() {
        return gender;
    }

    @Override
    public int getLabel() {
        return this.labelRes;
    }

    @Override
    public java.lang.Integer getIcon() {
        // Gender options have no icon.
        return null;
    }

    @Override
    public String getValueKey() {
        // Kind 0 gives the male key, and any other kind gives the female key.
        return kind == 0 ? "PetCreateOrEditForm_petGenderValueMale" : "PetCreateOrEditForm_petGenderValueFemale";
    }
}
