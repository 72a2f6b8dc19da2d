// Stand-in for Realm's @PrimaryKey (Realm is served but cannot run on a JVM): the field that keys
// stored objects; copyToRealmOrUpdate replaces the object with the same key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
