package cn.jpush.im.android.utils;

/** Selections for SQLiteDatabase queries. */
public final class SqlUtil {
    private SqlUtil() {
    }

    /** A selection that matches each of the columns to a parameter: "a = ? AND b = ?". */
    public static String buildSelection(String[] columns) {
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                selection.append(" AND ");
            }
            selection.append(columns[i]).append(" = ?");
        }
        return selection.toString();
    }
}
