// Stand-in for Realm Java's io.realm.annotations.PrimaryKey: marks the field that identifies a row
// of the in-memory store (see io.realm.Store).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * FIELD only, so Kotlin puts it on the backing field of an annotated {@code var} property.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
