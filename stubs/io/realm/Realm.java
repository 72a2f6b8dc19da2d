// Stand-in for Realm (io.realm is served but cannot run on a JVM): objects are kept by value, keyed
// by their @PrimaryKey field, as JSON (Gson, @Ignore fields left out) in the configured file, and read
// back on the next start. Only what DBUtil and MainApp call.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static Context context;
    private static RealmConfiguration sDefaultConfiguration;
    private static Realm sDefaultInstance;

    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(Ignore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();
    private static final Type TABLES_TYPE = new TypeToken<Map<String, LinkedHashMap<String, JsonObject>>>() {
    }.getType();

    private final File file;
    // class name -> primary key -> stored object; replaced whole when a transaction commits
    private volatile Map<String, LinkedHashMap<String, JsonObject>> tables;

    private Realm(File file, Map<String, LinkedHashMap<String, JsonObject>> tables) {
        this.file = file;
        this.tables = tables;
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
        sDefaultInstance = null;
    }

    /**
     * One instance is shared by every thread and never closed, unlike Realm's per-thread
     * instances. Without setDefaultConfiguration this throws NullPointerException, whereas
     * Realm.init already sets a default configuration.
     */
    public static synchronized Realm getDefaultInstance() {
        if (sDefaultInstance == null) {
            File file = sDefaultConfiguration.file;
            Map<String, LinkedHashMap<String, JsonObject>> tables = new LinkedHashMap<>();
            if (file.exists()) {
                try {
                    tables = GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), TABLES_TYPE);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            sDefaultInstance = new Realm(file, tables);
        }
        return sDefaultInstance;
    }

    /**
     * Runs the transaction at once on its own copy of the data; the copy is kept and written to the
     * file only if it completes. The callbacks are posted to the main looper, as Realm delivers them.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            synchronized (this) {
                Map<String, LinkedHashMap<String, JsonObject>> copy = new LinkedHashMap<>();
                tables.forEach((name, table) -> copy.put(name, new LinkedHashMap<>(table)));
                transaction.execute(new Realm(file, copy));
                Files.write(file.toPath(), GSON.toJson(copy, TABLES_TYPE).getBytes(StandardCharsets.UTF_8));
                tables = copy;
            }
            handler.post(onSuccess::onSuccess);
        } catch (Throwable e) {
            handler.post(() -> onError.onError(e));
        }
    }

    /**
     * Stores each object under its primary key, replacing the one stored with the same key.
     */
    public <E extends RealmObject> void copyToRealmOrUpdate(Iterable<E> objects) {
        // Writes into the live tables, with no check for an open transaction, and returns nothing.
        // Realm throws outside a write transaction and returns the managed copies.
        for (E object : objects) {
            Object key;
            try {
                key = primaryKeyField(object.getClass()).get(object);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            tables.computeIfAbsent(object.getClass().getName(), name -> new LinkedHashMap<>())
                    .put(String.valueOf(key), GSON.toJsonTree(object).getAsJsonObject());
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Every stored object of the class, as new objects (fields marked @Ignore are left unset).
     */
    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        LinkedHashMap<String, JsonObject> table = tables.get(clazz.getName());
        if (table != null) {
            for (JsonObject stored : table.values()) {
                objects.add(GSON.fromJson(stored, clazz));
            }
        }
        return objects;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no @PrimaryKey field");
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
