// Stand-in for com.gustavofao.jsonapi (JSONApi library): @Excluded keeps a field out of the
// documents written for request bodies; it is still read from responses.
package com.gustavofao.jsonapi.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excluded {
}
