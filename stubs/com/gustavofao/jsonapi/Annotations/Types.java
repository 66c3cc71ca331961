// Stand-in for com.gustavofao.jsonapi (JSONApi library): @Types gives a model class several JSON:API
// resource types; all of them are read, the first one is written.
package com.gustavofao.jsonapi.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Types {
    String[] value();
}
