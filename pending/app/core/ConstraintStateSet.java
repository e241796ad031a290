/*
 * Parses a StateSet XML block into layout states keyed by id, each with size variants, and picks
 * the constraint set id for a given state and size. The constructor first reads the defaultState
 * attribute, then walks the parser until end of document or the closing StateSet tag. A Variant
 * attaches to the State read most recently before it. computeState scans a state's variants in
 * order, and the first match wins.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R$styleable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ConstraintStateSet {
    /**
     * Stays -1 when the attribute is absent; otherwise it holds a resource id.
     */
    public int defaultState = -1;
    public final SparseArray<LayoutState> states = new SparseArray<>();

    public ConstraintStateSet(Context context, XmlResourceParser xmlResourceParser) {
        new SparseArray<>();
        LayoutState layoutState = null;
        // The attributes come from the parser's current tag; the TypedArray is recycled right
        // after reading because the platform pools these arrays.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), R$styleable.StateSet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R$styleable.StateSet_defaultState) {
                this.defaultState = obtainStyledAttributes.getResourceId(index, this.defaultState);
            }
        }
        obtainStyledAttributes.recycle();
        try {
            int eventType = xmlResourceParser.getEventType();
            while (true) {
                // The numbers are XmlPullParser event constants: 0 start of document, 1 end of
                // document, 2 start tag, 3 end tag.
                if (eventType == 1) {
                    return;
                }
                if (eventType == 0) {
                    xmlResourceParser.getName();
                } else if (eventType == 2) {
                    String name = xmlResourceParser.getName();
                    // 65535 is the char form of -1 and means an unknown tag; each hash test is
                    // confirmed with equals, so a colliding name is not misread.
                    char c = 65535;
                    int hashCode = name.hashCode();
                    if (hashCode != 1901439077) {
                        if (hashCode != 80204913) {
                            if (hashCode == 1301459538 && name.equals("LayoutDescription")) {
                                c = 0;
                            }
                        } else if (name.equals("State")) {
                            c = 1;
                        }
                    } else if (name.equals("Variant")) {
                        c = 2;
                    }
                    // LayoutDescription is skipped, and parsing carries on into whatever it
                    // encloses.
                    if (c == 0) {
                        // Do nothing.
                    } else if (c == 1) {
                        LayoutState layoutState2 = new LayoutState(context, xmlResourceParser);
                        this.states.put(layoutState2.id, layoutState2);
                        layoutState = layoutState2;
                    } else if (c == 2) {
                        LayoutVariant variant = new LayoutVariant(context, xmlResourceParser);
                        // A Variant that appears before any State is parsed but dropped.
                        if (layoutState != null) {
                            layoutState.variants.add(variant);
                        }
                    }
                } else if (eventType == 3 && "StateSet".equals(xmlResourceParser.getName())) {
                    return;
                }
                eventType = xmlResourceParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * An id of -1 means there is no current state, and the result is the constraint id to use, or
     * -1 when nothing applies.
     */
    public final int computeState(int id, int width, int height) {
        float f = (float) width;
        float f2 = (float) height;
        if (id != -1) {
            LayoutState layoutState = this.states.get(id);
            // An unknown state id yields -1.
            if (layoutState == null) {
                return -1;
            }
            // Variants are tried in list order. With variants A (no match) and B (match), B's
            // constraintId is returned, and if none match, the state's own constraintId is used.
            for (int i = 0; i < layoutState.variants.size(); i++) {
                if (((LayoutVariant) layoutState.variants.get(i)).matches(f, f2)) {
                    return ((LayoutVariant) layoutState.variants.get(i)).constraintId;
                }
            }
            return layoutState.constraintId;
        }
        // id is always -1 at this point, so the state with the lowest key (SparseArray index 0) is
        // the one used.
        LayoutState layoutState2 = id == -1 ? this.states.valueAt(0) : this.states.get(-1);
        if (layoutState2 == null) {
            return -1;
        }
        for (int i = 0; i < layoutState2.variants.size(); i++) {
            if (((LayoutVariant) layoutState2.variants.get(i)).matches(f, f2)) {
                return ((LayoutVariant) layoutState2.variants.get(i)).constraintId;
            }
        }
        // With no current state, an unmatched size yields no state
        return -1;
    }
}
