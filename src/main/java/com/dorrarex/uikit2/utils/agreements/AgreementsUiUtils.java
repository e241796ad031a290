package com.dorrarex.uikit2.utils.agreements;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.XMLReader;

import app.core.LicenseInfoDto2;

public final class AgreementsUiUtils {

    private AgreementsUiUtils() {
        // empty
    }

    /**
     * Tag handler callback: appends a bullet for every opening {@code <li>} tag.
     */
    public static void onListItemTag(boolean opening, String tag, Editable output,
                                     XMLReader xmlReader) {
        appendListBullet(opening, tag, output, xmlReader);
    }

    /**
     * Removes {@code <style>}, {@code <script>} and {@code <img>} tags from the body of the license text
     *
     * @param licenseText - raw agreement text
     * @return formatted agreement text
     */
    public static Spanned getFormattedAgreementText(String licenseText) {
        String formattedText = getInsideTagWithoutStyle("body", licenseText);
        // A null image getter means images are not loaded; LicenseInfoDto2 is passed as the tag
        // handler.
        return Html.fromHtml(formattedText, null, new LicenseInfoDto2());
    }

    private static String getInsideTagWithoutStyle(String tag, String htmlStr) {
        // The start index points at the opening tag itself, so it is kept and the closing tag is
        // cut off. If either tag is missing, the whole string is cleaned instead.
        int startIndex = htmlStr.indexOf("<" + tag);
        int endIndex = htmlStr.indexOf("</" + tag + ">");

        return startIndex != -1 && endIndex != -1
                ? removeRedundantTags(htmlStr.substring(startIndex, endIndex))
                : removeRedundantTags(htmlStr);
    }

    private static void appendListBullet(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening && tag.equals("li")) {
            // The newline puts each list item on its own line after a bullet.
            output.append("\n" + " \u2022" + " ");
        }
    }

    private static String removeRedundantTags(String htmlStr) {
        return htmlStr
                .replaceAll("(?s)<style.*?</style>", "")
                .replaceAll("(?s)<script.*?</script>", "")
                .replaceAll("<img.*?>", "");
    }
}
