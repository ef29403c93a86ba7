/*
 * Updates or inserts a conversation row, depending on the Boolean that an earlier task reports.
 * When that flag is true, it updates the table named by strings[1], using strings[0] as the
 * selection and the conversation id as its only argument. Otherwise it inserts into the same table
 * and chains ConversationInsertCheck. Both branches therefore return an AsyncTask holding a
 * Boolean.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.conversation.ConversationImpl;

final class ConversationUpsert
  implements Continuation
{
  /**
   * Table name and selection clause used by then, filled once by the static block below.
   */
  private static final String[] strings;
  /**
   * The same column values serve both the update and the insert path.
   */
  final ContentValues values;
  final ConversationImpl conversation;

  /**
   * Each character is XORed with a key picked by its index modulo 5. Index 7 uses the case 2 key,
   * and index 5 wraps back to case 0. Each result is interned.
   */
  static
  {
    // Decode the obfuscated string table
    String[] encoded = { "", "" };
    String[] decoded = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++)
    {
      char[] chars = encoded[i].toCharArray();
      int length = chars.length;
      int index = 0;
      while (index < length)
      {
        char ch = chars[index];
        int key;
        switch (index % 5)
        {
        case 0:
          key = 28;
          break;
        case 1:
          key = 35;
          break;
        case 2:
          key = 5;
          break;
        case 3:
          key = 75;
          break;
        default:
          key = 11;
          break;
        }
        chars[index] = ((char)(key ^ ch));
        index++;
      }
      decoded[i] = new String(chars).intern();
    }
    strings = decoded;
  }

  ConversationUpsert(ContentValues paramContentValues, ConversationImpl paramConversationImpl)
  {
    this.values = paramContentValues;
    this.conversation = paramConversationImpl;
  }

  @Override
  public final Object then(AsyncTask paramAsyncTask)
    throws Exception
  {
    // The previous task must yield a non-null Boolean, or unboxing throws before either branch
    // runs.
    if (((Boolean)paramAsyncTask.getResult()).booleanValue())
    {
      return DatabaseProxy.updateAsync(strings[1], this.values, strings[0], new String[] { this.conversation.getId() });
    }
    // The insert reports a row id, so ConversationInsertCheck turns it into the same Boolean that
    // updateAsync returns.
    return DatabaseProxy.insertAsync(strings[1], this.values).continueWith(new ConversationInsertCheck(this));
  }
}
