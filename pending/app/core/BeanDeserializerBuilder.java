/*
 * Collects the settable properties, ignorable names, back-references and object-id reader for one
 * bean type, then turns them into a Jackson BeanDeserializer. Callers register properties with
 * addProperty and names with addIgnorable, set the public fields, and call build last. build makes
 * members accessible, gathers annotation aliases, builds an indexed property map with the chosen
 * case sensitivity, decides whether views apply, and appends an object-id property when a reader
 * is set.
 */
package app.core;

import com.fasterxml.jackson.annotation.JsonFormat$Feature;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.DatabindException;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.deser.BeanDeserializer;
import com.fasterxml.jackson.databind.deser.SettableAnyProperty;
import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.deser.impl.BeanPropertyMap;
import com.fasterxml.jackson.databind.deser.impl.ObjectIdReader;
import com.fasterxml.jackson.databind.deser.impl.ObjectIdValueProperty;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BeanDeserializerBuilder {
    public final BeanDescriptor beanDesc;
    public ValueCreator anySetter;
    public HashMap backRefs;
    public final DeserializationConfig config;
    public final DeserializationContext context;
    /**
     * Null until addIgnorable adds the first name, and passed to the deserializer as it is.
     */
    public HashSet ignorable;
    public HashSet ignoreAllUnknown;
    public boolean ignoreAny;
    /**
     * When non-null, build appends a required ObjectIdValueProperty to the property map.
     */
    public ObjectIdReader objectIdReader;
    public ArrayList ownProperties;
    public SettableAnyProperty anySettableProperty;
    public AnnotatedMethod setterInfo;
    /**
     * Keyed by property name in insertion order, so build passes properties on in the order they
     * were added.
     */
    public final LinkedHashMap properties = new LinkedHashMap();

    public BeanDeserializerBuilder(DeserializationContext context, BeanDescriptor beanDesc) {
        this.beanDesc = beanDesc;
        this.context = context;
        this.config = context.getConfig();
    }

    /**
     * Reports the failure as a bad type definition. If that throws a DatabindException with no
     * cause, the original IllegalArgumentException is attached before the error is rethrown.
     */
    public final void reportFixAccessFailure(IllegalArgumentException e) throws JsonMappingException {
        try {
            this.context.reportBadTypeDefinition(this.beanDesc, e.getMessage(), new Object[0]);
        } catch (DatabindException e2) {
            if (e2.getCause() == null) {
                e2.initCause(e);
            }
            throw e2;
        }
    }

    /**
     * The set is created on first use, so duplicate names collapse into one entry.
     */
    public final void addIgnorable(String propName) {
        if (this.ignorable == null) {
            this.ignorable = new HashSet();
        }
        this.ignorable.add(propName);
    }

    public final void addProperty(SettableBeanProperty prop) {
        // Re-adding the same instance is allowed. A different property with an existing name
        // throws, and by then the map already holds the new one.
        SettableBeanProperty put = (SettableBeanProperty) this.properties.put(prop.getName(), prop);
        if (put == null || put == prop) {
            return;
        }
        throw new IllegalArgumentException("Duplicate property '" + prop.getName() + "' for " + this.beanDesc.type);
    }

    public final BeanDeserializer build() throws JsonMappingException {
        boolean caseInsensitive;
        // Access is fixed before the map is built, so access failures surface before any
        // deserializer exists.
        Collection props = this.properties.values();
        fixAccess(props);
        Map aliasMap = buildAliasMap(props);
        // A per-type format override wins over the mapper-wide setting; only a null override falls
        // back to the config.
        Boolean featureOverride = this.beanDesc.getFormatOverrides().getFeature(JsonFormat$Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES);
        if (featureOverride == null) {
            caseInsensitive = this.config.isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES);
        } else {
            caseInsensitive = featureOverride.booleanValue();
        }
        BeanPropertyMap propertyMap = BeanPropertyMap.construct(this.config, props, aliasMap, caseInsensitive);
        propertyMap.assignIndexes();
        // With default view inclusion off, views always apply. Otherwise they apply only if some
        // property declares views, and the scan stops at the first one.
        boolean anyViews = !this.config.isEnabled(MapperFeature.DEFAULT_VIEW_INCLUSION);
        if (!anyViews) {
            Iterator it = props.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (((SettableBeanProperty) it.next()).hasViews()) {
                    anyViews = true;
                    break;
                }
            }
        }
        if (this.objectIdReader != null) {
            // Added after index assignment; the map returned by withProperty replaces the old one.
            propertyMap = propertyMap.withProperty(new ObjectIdValueProperty(this.objectIdReader, PropertyMetadata.STD_REQUIRED));
        }
        return new BeanDeserializer(this, this.beanDesc, propertyMap, this.backRefs, this.ignorable, this.ignoreAny, this.ignoreAllUnknown, anyViews);
    }

    /**
     * Maps each property name to its alias list. Null or empty alias lists are skipped, and an
     * immutable empty map is returned when there is no introspector or no alias.
     */
    public final Map buildAliasMap(Collection collection) {
        AnnotationIntrospector annotationIntrospector = this.config.getAnnotationIntrospector();
        HashMap map = null;
        if (annotationIntrospector != null) {
            for (SettableBeanProperty settableBeanProperty : (Collection<SettableBeanProperty>) collection) {
                List<PropertyName> aliases = annotationIntrospector.findPropertyAliases(settableBeanProperty.getMember());
                if (aliases != null && !aliases.isEmpty()) {
                    if (map == null) {
                        map = new HashMap();
                    }
                    map.put(settableBeanProperty.getName(), aliases);
                }
            }
        }
        if (map == null) {
            return Collections.emptyMap();
        }
        return map;
    }

    /**
     * Properties are made accessible only when the config allows overriding access modifiers. The
     * any-setter property and setterInfo are processed whenever present, the latter with the
     * OVERRIDE_PUBLIC_ACCESS_MODIFIERS flag. Each IllegalArgumentException goes to
     * reportFixAccessFailure.
     */
    public final void fixAccess(Collection collection) throws JsonMappingException {
        if (this.config.canOverrideAccessModifiers()) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                try {
                    ((SettableBeanProperty) it.next()).fixAccess(this.config);
                } catch (IllegalArgumentException e) {
                    reportFixAccessFailure(e);
                }
            }
        }
        SettableAnyProperty settableAnyProperty = this.anySettableProperty;
        if (settableAnyProperty != null) {
            try {
                settableAnyProperty.fixAccess(this.config);
            } catch (IllegalArgumentException e2) {
                reportFixAccessFailure(e2);
            }
        }
        AnnotatedMember annotatedMember = this.setterInfo;
        if (annotatedMember != null) {
            try {
                annotatedMember.fixAccess(this.config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            } catch (IllegalArgumentException e3) {
                reportFixAccessFailure(e3);
            }
        }
    }
}
