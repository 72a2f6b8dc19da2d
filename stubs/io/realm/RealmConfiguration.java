// Stand-in for Realm's RealmConfiguration (Realm is served but cannot run on a JVM): names the file,
// under the files folder of the context given to Realm.init, where the objects are kept.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    public static class Builder {
        private String name;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            // Without name() the child is null and File throws NullPointerException. Realm's
            // Builder falls back to default.realm.
            return new RealmConfiguration(new File(Realm.context.getFilesDir(), name));
        }
    }
}
