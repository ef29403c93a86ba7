package cn.jpush.im.android.database.upgrade;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.android.util.JLog;

import java.util.ArrayList;
import java.util.List;

public final class UserTableUpgrade {
	private static final String[] strings;
	
	// Decodes the obfuscated string table.
	static {
		String[] str = new String[7];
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
						switch (iv % 5) {
							case 0:
								cv = '\u000E';
								break;
							case 1:
								cv = '\t';
								break;
							case 2:
								cv = 'Y';
								break;
							case 3:
								cv = 'w';
								break;
							default:
								cv = ',';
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
		db.beginTransaction();
        try {
            if (version <= 4) {
                List<String> names = new ArrayList<String>();
                Cursor cursor = db.query(
                        strings[1], new String[]{strings[5]}, null, null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    try {
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(cursor.getColumnIndex(strings[5]));
                            names.add(name);
                        }
                    } finally {
                        cursor.close();
                    }
                } else if (cursor != null) {
                    cursor.close();
                }
                new StringBuilder(strings[4]).append(names);
                JLog.debug();

                for (String name : names) {
                    db.execSQL(new StringBuilder().append(strings[2]).append(name).append(strings[6]).toString());
                    db.execSQL(new StringBuilder().append(strings[2]).append(name).append(strings[0]).toString());
                    db.execSQL(new StringBuilder().append(strings[2]).append(name).append(strings[3]).toString());
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
	}
}
