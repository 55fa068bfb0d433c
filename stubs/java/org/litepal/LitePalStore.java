/*
 * Unlike LitePal, which builds and upgrades tables from the classes and version listed in
 * litepal.xml, this store makes a table when its class is first used and only ever adds columns,
 * so a field that is removed or retyped keeps its old column.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import android.util.Base64;

import com.ralsadex.ff.component.overseabase.database.annotation.Encrypt;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the storage engine of the LitePal ORM library (org.litepal), which no registry
 * serves. One store is one SQLite database file reached through android.database.sqlite. A model
 * class (a LitePalSupport subclass) gets its table on first use: named after the class, an
 * "id" INTEGER PRIMARY KEY, and one column per field of a storable type (numbers, boolean, char,
 * String, Date, byte[]), walking the superclasses up to LitePalSupport; static fields and fields
 * marked @Column(ignore = true) are left out. Columns a later class version adds are added with
 * ALTER TABLE. Values always travel as bound parameters. String fields marked @Encrypt("AES") are
 * kept AES-encrypted (key made once per install, kept in the app's preferences).
 */
public final class LitePalStore {
    private static final String TAG = "LitePal";
    /** The database the org.litepal API uses. */
    public static final String DEFAULT_DATABASE = "litepal";

    private static Context appContext;
    private static final Map<String, LitePalStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Mapping> MAPPINGS = new HashMap<>();

    private final String name;
    private SQLiteDatabase database;
    private final Set<Class<?>> tablesMade = new HashSet<>();

    private LitePalStore(String name) {
        this.name = name;
    }

    static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The store kept in the database file of this name (".db" added), opened on first use. */
    public static synchronized LitePalStore of(String name) {
        LitePalStore store = STORES.get(name);
        if (store == null) {
            store = new LitePalStore(name);
            STORES.put(name, store);
        }
        return store;
    }

    public static LitePalStore getDefault() {
        return of(DEFAULT_DATABASE);
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            database = appContext.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    // ---- model classes and their tables ----

    static final class Mapping {
        final Class<?> type;
        final String table;
        final List<Field> fields = new ArrayList<>();
        final Set<Field> encrypted = new HashSet<>();
        Field idField;

        Mapping(Class<?> type) {
            this.type = type;
            this.table = type.getSimpleName();
        }
    }

    static synchronized Mapping mapping(Class<?> type) {
        Mapping mapping = MAPPINGS.get(type);
        if (mapping != null) {
            return mapping;
        }
        mapping = new Mapping(type);
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && c != LitePalSupport.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        Set<String> seen = new HashSet<>();
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                // A field whose type is another model class or a collection has no sqlType and is
                // skipped, so the associations that LitePal keeps through foreign keys and join
                // tables are never stored here.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || sqlType(field.getType()) == null) {
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.ignore()) {
                    continue;
                }
                String key = field.getName().toLowerCase();
                if (!seen.add(key)) {
                    continue;
                }
                field.setAccessible(true);
                if ((key.equals("id") || key.equals("_id")) && isWholeNumber(field.getType())) {
                    mapping.idField = field;
                } else {
                    mapping.fields.add(field);
                    Encrypt encrypt = field.getAnnotation(Encrypt.class);
                    // Only "AES" on a String field is acted on; LitePal's @Encrypt also offers MD5
                    // hashing, and a field marked that way is stored here as plain text.
                    if (encrypt != null && "AES".equalsIgnoreCase(encrypt.algorithm()) && field.getType() == String.class) {
                        mapping.encrypted.add(field);
                    }
                }
            }
        }
        MAPPINGS.put(type, mapping);
        return mapping;
    }

    private static boolean isWholeNumber(Class<?> t) {
        return t == long.class || t == Long.class || t == int.class || t == Integer.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** The table of this class, made (or given its missing columns) on first use. */
    public synchronized String table(Class<?> type) {
        Mapping mapping = mapping(type);
        if (tablesMade.contains(type)) {
            return mapping.table;
        }
        SQLiteDatabase db = getDatabase();
        Set<String> existing = columns(db, mapping.table);
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mapping.table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : mapping.fields) {
                sql.append(", ").append(columnDefinition(field, true));
            }
            db.execSQL(sql.append(')').toString());
        } else {
            for (Field field : mapping.fields) {
                if (!existing.contains(field.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + mapping.table + " ADD COLUMN " + columnDefinition(field, false));
                }
            }
        }
        for (Field field : mapping.fields) {
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.index()) {
                db.execSQL("CREATE INDEX IF NOT EXISTS " + mapping.table + "_" + field.getName() + "_index ON "
                        + mapping.table + " (" + field.getName() + ")");
            }
        }
        tablesMade.add(type);
        return mapping.table;
    }

    private static String columnDefinition(Field field, boolean withUnique) {
        StringBuilder def = new StringBuilder(field.getName()).append(' ').append(sqlType(field.getType()));
        Column column = field.getAnnotation(Column.class);
        if (column != null) {
            if (withUnique && column.unique()) {
                def.append(" UNIQUE");
            }
            if (!column.defaultValue().isEmpty()) {
                // A column default is part of the table's definition, where no parameter can stand.
                def.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
            }
        }
        return def.toString();
    }

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex).toLowerCase());
            }
        }
        return names;
    }

    public synchronized boolean isColumnExist(String column, Class<?> type) {
        return columns(getDatabase(), table(type)).contains(column.toLowerCase());
    }

    // ---- reading and writing rows ----

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Inserts the model's row; returns the new id, or -1 when the database refused it. */
    public synchronized long insert(LitePalSupport model) {
        Mapping mapping = mapping(model.getClass());
        ContentValues values = new ContentValues();
        for (Field field : mapping.fields) {
            Object value = stored(mapping, field, model);
            if (value != null) {
                put(values, field.getName(), value);
            }
        }
        if (values.size() == 0 && !mapping.fields.isEmpty()) {
            values.putNull(mapping.fields.get(0).getName());
        }
        long id = getDatabase().insert(table(model.getClass()), mapping.fields.isEmpty() ? "id" : null, values);
        if (id > 0) {
            setId(mapping, model, id);
        }
        return id;
    }

    /**
     * Saves every model in one transaction, holding this store meanwhile so no other thread's call
     * waits on the database while owning the store; false (and nothing kept) when one fails.
     */
    public synchronized boolean saveAll(java.util.Collection<? extends LitePalSupport> models) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (LitePalSupport model : models) {
                if (!model.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** Writes every field of the model into the row with this id. */
    public synchronized int updateAllFields(LitePalSupport model, long id) {
        Mapping mapping = mapping(model.getClass());
        ContentValues values = new ContentValues();
        for (Field field : mapping.fields) {
            put(values, field.getName(), stored(mapping, field, model));
        }
        return update(model.getClass(), values, "id = ?", String.valueOf(id));
    }

    /**
     * Writes into the row with this id the fields that differ from a freshly made instance's
     * values, and the fields named in toDefault with that instance's values.
     */
    public synchronized int updateChanged(LitePalSupport model, long id, Set<String> toDefault) {
        Mapping mapping = mapping(model.getClass());
        Object fresh = newInstance(model.getClass());
        ContentValues values = new ContentValues();
        for (Field field : mapping.fields) {
            Object value = read(field, model);
            Object defaultValue = fresh != null ? read(field, fresh) : null;
            boolean isDefault = value == null ? defaultValue == null : value.equals(defaultValue)
                    || (fresh == null && isZero(value));
            if (toDefault.contains(field.getName().toLowerCase())) {
                put(values, field.getName(), fresh != null ? stored(mapping, field, fresh) : null);
            } else if (!isDefault) {
                put(values, field.getName(), stored(mapping, field, model));
            }
        }
        if (values.size() == 0) {
            return 0;
        }
        return update(model.getClass(), values, "id = ?", String.valueOf(id));
    }

    private static boolean isZero(Object value) {
        return (value instanceof Number && ((Number) value).doubleValue() == 0)
                || Boolean.FALSE.equals(value) || Character.valueOf('\0').equals(value);
    }

    public synchronized int update(Class<?> type, ContentValues values, String... conditions) {
        return getDatabase().update(table(type), values, where(conditions), args(conditions));
    }

    public synchronized int delete(Class<?> type, String... conditions) {
        return getDatabase().delete(table(type), where(conditions), args(conditions));
    }

    public synchronized int count(Class<?> type, String[] conditions) {
        String where = where(conditions);
        String sql = "SELECT COUNT(*) FROM " + table(type) + (where == null ? "" : " WHERE " + where);
        try (Cursor cursor = getDatabase().rawQuery(sql, args(conditions))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public synchronized <T> List<T> query(Class<T> type, String[] conditions, String order, String limit, String offset) {
        String limitClause = limit;
        if (offset != null) {
            limitClause = offset + "," + (limit != null ? limit : "-1");
        }
        List<T> result = new ArrayList<>();
        Mapping mapping = mapping(type);
        try (Cursor cursor = getDatabase().query(table(type), null, where(conditions), args(conditions),
                null, null, order, limitClause)) {
            while (cursor.moveToNext()) {
                T model = newInstance(type);
                if (model == null) {
                    break;
                }
                for (Field field : mapping.fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        Object value = cursorValue(cursor, index, field.getType());
                        write(field, model, mapping.encrypted.contains(field) ? aes((String) value, false) : value);
                    }
                }
                setId(mapping, model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                result.add(model);
            }
        }
        return result;
    }

    private static void setId(Mapping mapping, Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).assignBaseObjId(id);
        }
        if (mapping.idField != null) {
            Class<?> t = mapping.idField.getType();
            write(mapping.idField, model, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        }
    }

    /** A new instance: through the no-argument constructor, else the shortest one given zero values. */
    @SuppressWarnings("unchecked")
    static <T> T newInstance(Class<T> type) {
        Constructor<?> best = null;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (best == null || constructor.getParameterCount() < best.getParameterCount()) {
                best = constructor;
            }
        }
        if (best == null) {
            return null;
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            params[i] = zero(types[i]);
        }
        try {
            best.setAccessible(true);
            return (T) best.newInstance(params);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "cannot make an instance of " + type.getName(), e);
            return null;
        }
    }

    private static Object zero(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        return 0;
    }

    /** The field's value as it goes into its column. */
    private static Object stored(Mapping mapping, Field field, Object model) {
        Object value = read(field, model);
        return mapping.encrypted.contains(field) ? aes((String) value, true) : value;
    }

    /** AES/CBC with a random IV kept before the cipher text, all in Base64; null stays null. */
    private static String aes(String text, boolean encrypt) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (encrypt) {
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                cipher.init(Cipher.ENCRYPT_MODE, aesKey(), new IvParameterSpec(iv));
                byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
                byte[] all = Arrays.copyOf(iv, 16 + body.length);
                System.arraycopy(body, 0, all, 16, body.length);
                return Base64.encodeToString(all, Base64.NO_WRAP);
            }
            byte[] all = Base64.decode(text, Base64.NO_WRAP);
            cipher.init(Cipher.DECRYPT_MODE, aesKey(), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "AES " + (encrypt ? "encryption" : "decryption") + " failed", e);
            return encrypt ? null : text;
        }
    }

    /**
     * The key here is random per install and kept in preferences, whereas LitePal uses a key set
     * through LitePal.aesKey.
     */
    private static synchronized SecretKeySpec aesKey() {
        android.content.SharedPreferences prefs = appContext.getSharedPreferences("litepal_aes", Context.MODE_PRIVATE);
        String key = prefs.getString("key", null);
        if (key == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString("key", key).commit();
        }
        return new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES");
    }

    private static Object read(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object model, Object value) {
        try {
            if (value == null && field.getType().isPrimitive()) {
                value = zero(field.getType());
            }
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) values.putNull(key);
        else if (value instanceof Boolean) values.put(key, (Boolean) value ? 1 : 0);
        else if (value instanceof Date) values.put(key, ((Date) value).getTime());
        else if (value instanceof Character) values.put(key, String.valueOf(value));
        else if (value instanceof Integer) values.put(key, (Integer) value);
        else if (value instanceof Long) values.put(key, (Long) value);
        else if (value instanceof Short) values.put(key, (Short) value);
        else if (value instanceof Byte) values.put(key, (Byte) value);
        else if (value instanceof Float) values.put(key, (Float) value);
        else if (value instanceof Double) values.put(key, (Double) value);
        else if (value instanceof byte[]) values.put(key, (byte[]) value);
        else values.put(key, value.toString());
    }

    private static Object cursorValue(Cursor cursor, int index, Class<?> t) {
        if (cursor.isNull(index)) return null;
        if (t == int.class || t == Integer.class) return cursor.getInt(index);
        if (t == long.class || t == Long.class) return cursor.getLong(index);
        if (t == short.class || t == Short.class) return cursor.getShort(index);
        if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(index);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(index);
        if (t == double.class || t == Double.class) return cursor.getDouble(index);
        if (t == Date.class) return new Date(cursor.getLong(index));
        if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (t == byte[].class) return cursor.getBlob(index);
        return cursor.getString(index);
    }
}
