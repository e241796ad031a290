package app.core;

import android.text.Editable;
import android.text.Html;

import com.dorrarex.uikit2.utils.agreements.AgreementsUiUtils;

import org.xml.sax.XMLReader;

/** The agreement text's tag handler: list items get a bullet (AgreementsUiUtils.onListItemTag). */
public final class LicenseInfoDto2 implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        AgreementsUiUtils.onListItemTag(opening, tag, output, xmlReader);
    }
}
