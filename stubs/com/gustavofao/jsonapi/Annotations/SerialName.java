// Stand-in for com.gustavofao.jsonapi (JSONApi library): @SerialName gives the JSON key of a field
// (an attribute or relationship name) when it differs from the field name.
package com.gustavofao.jsonapi.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Targets fields only, so that Kotlin puts an unqualified annotation on a constructor property
 * onto its backing field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerialName {
    String value();
}
