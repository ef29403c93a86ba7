package cn.jpush.im.android.cache;

import android.content.ContentValues;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.conversation.ConversationImpl;

final class ConversationUpsert
  implements Continuation
{
  private static final String[] strings;
  final ContentValues values;
  final ConversationImpl conversation;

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
    if (((Boolean)paramAsyncTask.getResult()).booleanValue())
    {
      String str1 = strings[1];
      ContentValues localContentValues1 = this.values;
      String str2 = strings[0];
      String[] arrayOfString1 = new String[1];
      String str3 = this.conversation.getId();
      arrayOfString1[0] = str3;
      return DatabaseProxy.updateAsync(str1, localContentValues1, str2, arrayOfString1);
    }
    String str4 = strings[1];
    ContentValues localContentValues2 = this.values;
    return DatabaseProxy.insertAsync(str4, localContentValues2).continueWith(new ConversationInsertCheck(this));
  }
}
