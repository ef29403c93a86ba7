/*
 * Applies schema and data changes to an existing SQLite database, choosing steps by the old
 * version number, all inside one transaction. The thresholds add up: version 4 or lower gets every
 * step, version 5 skips the first two, version 6 runs only the last, and higher versions commit an
 * empty transaction. The version-4 step rewrites each row's stored list of names as a list of ids
 * found through IdLookup for Constants.APP_KEY. All SQL and table and column names come from the
 * strings table built in the static initializer.
 */
package cn.jpush.im.android.database.upgrade;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.android.Constants;
import cn.jpush.android.util.JLog;
import cn.jpush.im.android.utils.IdLookup;
import cn.jpush.im.android.utils.Json;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DatabaseUpgradeV3 {
	/**
	 * Thirteen entries, filled once during class initialization and only read afterwards.
	 */
	private static final String[] strings;
	
	// Decodes the obfuscated string table.
	static {
		String[] str = new String[13];
		int i = 0;
		String string = "";
		int ii = -1;
		outer:
		while (true) {
			char[] charArray = string.toCharArray();
			int length = charArray.length;
			int iii = 0;
			boolean b = length != 1;
			while (true) {
				if (!b) {
					int iv = iii;
					char[] charArray2 = charArray;
					while (true) {
						char cc = charArray2[iii];
						char cv;
						// Each character is XORed with one of five fixed key characters chosen by
						// its index modulo 5.
						switch (iv % 5) {
							case 0:
								cv = 'Y';
								break;
							case 1:
								cv = 'o';
								break;
							case 2:
								cv = '\u001E';
								break;
							case 3:
								cv = 's';
								break;
							default:
								cv = '2';
								break;
						}
						charArray2[iii] = (char) (cv ^ cc);
						iii = iv + 1;
						if (length != 0) {
							break;
						}
						charArray2 = charArray;
						iv = iii;
						iii = length;
					}
					b = true;
					continue;
				}
				if (length <= iii) {
					String value = new String(charArray).intern();
					// ii starts at -1 so the default case fills slot 0; each later case fills slot
					// i and advances both counters, and case 11 fills slot 12 and publishes the
					// array.
					switch (ii) {
						case 0:
							str[i] = value;
							i = 2;
							string = "";
							ii = 1;
							continue outer;
						case 1:
							str[i] = value;
							i = 3;
							string = "";
							ii = 2;
							continue outer;
						case 2:
							str[i] = value;
							i = 4;
							string = "";
							ii = 3;
							continue outer;
						case 3:
							str[i] = value;
							i = 5;
							string = "";
							ii = 4;
							continue outer;
						case 4:
							str[i] = value;
							i = 6;
							string = "";
							ii = 5;
							continue outer;
						case 5:
							str[i] = value;
							i = 7;
							string = "";
							ii = 6;
							continue outer;
						case 6:
							str[i] = value;
							i = 8;
							string = "";
							ii = 7;
							continue outer;
						case 7:
							str[i] = value;
							i = 9;
							string = "";
							ii = 8;
							continue outer;
						case 8:
							str[i] = value;
							i = 10;
							string = "";
							ii = 9;
							continue outer;
						case 9:
							str[i] = value;
							i = 11;
							string = "";
							ii = 10;
							continue outer;
						case 10:
							str[i] = value;
							i = 12;
							string = "";
							ii = 11;
							continue outer;
						case 11:
							str[i] = value;
							strings = str;
							break outer;
						default:
							str[i] = value;
							i = 1;
							string = "";
							ii = 0;
							continue outer;
					}
				}
				b = false;
			}
		}
	}
	
	public static void upgrade(SQLiteDatabase db, int version){
		// If any statement throws, setTransactionSuccessful is skipped and endTransaction rolls
		// back every step, leaving the old schema and data as they were.
		db.beginTransaction();
        try {
			if (version <= 4) {
				db.execSQL(strings[2]);
			}
		
			if (version <= 4 ) {
				Cursor cursor = db.query(
						strings[0], new String[]{strings[6], strings[4]}, null, null, null, null, null);
				// An empty result skips the rewrite, and the else branch still closes the cursor.
				if (cursor != null && cursor.getCount() > 0) {
					try {
						ContentValues cv = new ContentValues();
						// One ContentValues is reused for every row; each put replaces its single
						// key, so no value carries over from the previous row.
						TypeToken<List<String>> typeReference = new TypeToken<List<String>>() {};
					
						while (cursor.moveToNext()) {
							long id = cursor.getLong(cursor.getColumnIndex(strings[6]));
							String rawNames = cursor.getString(cursor.getColumnIndex(strings[4]));
							// The stored text is read as a List<String>, mapped to ids, and
							// written back serialized into the same column of the row whose id was
							// read above.
							List<String> names = Json.fromJson(rawNames, typeReference);
							List<Long> ids = IdLookup.findIds(db, names, Constants.APP_KEY);
						
							cv.put(strings[4], Json.toJson(ids));
							db.update(
									strings[0], cv, strings[5], new String[]{String.valueOf(id)});
						}
					} finally {
						cursor.close();
					}
				} else if (cursor != null) {
					cursor.close();
				}
			}
            if (version <= 5) {
                db.execSQL(strings[3]);
            }
        
            if (version <= 6) {
                // The statement runs only when the lookup finds no match, so it is skipped if the
                // lookup already succeeds.
                if (!tableExists(db, strings[0], strings[1])) {
                    db.execSQL(strings[7]);
                }
            }
        
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
	}
	
	// Runs the lookup query for the given pair of names; false when nothing is found or the query fails.
    private static boolean tableExists(SQLiteDatabase db, String table, String column) {
    	Cursor cursor = null;
        boolean exists = true;
        try {
        	cursor = db.rawQuery(strings[9], new String[] {table, "" + column + ""});
        	// Only a cursor with at least one row counts as found; the initial true is overwritten
        	// on every path.
        	exists = (cursor != null && cursor.moveToFirst());
		} catch (Exception e) {
			JLog.e(strings[10], new StringBuilder(strings[12]).append(e.getMessage()).toString());
			exists = false;
		}finally {
            // Closes the cursor on both the success and failure paths; a query that threw leaves
            // it null and it is skipped.
            if (cursor != null && cursor.isClosed() == false) {
                cursor.close();
            }
        }
        new StringBuilder(strings[11]).append(column).append(strings[8]).append(exists);
        JLog.debug();

        return exists;
    }
}
