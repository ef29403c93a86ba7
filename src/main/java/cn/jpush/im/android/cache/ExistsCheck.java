/*
 * Turns an Integer result, such as a count, into a Boolean that is true only above zero. It calls
 * JLog.debug before returning.
 */
package cn.jpush.im.android.cache;

import cn.jpush.android.util.JLog;
import cn.jpush.im.android.tasks.AsyncTask;
import cn.jpush.im.android.tasks.Continuation;

final class ExistsCheck
  implements Continuation
{
  private static final String strings;

  /**
   * The single prefix is XORed character by character with keys cycling on index modulo 5, then
   * interned.
   */
  static
  {
    // Decode the obfuscated string
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    while (index < length)
    {
      char ch = chars[index];
      int key;
      switch (index % 5)
      {
      case 0:
        key = 81;
        break;
      case 1:
        key = 87;
        break;
      case 2:
        key = 93;
        break;
      case 3:
        key = 71;
        break;
      default:
        key = 93;
        break;
      }
      chars[index] = ((char)(key ^ ch));
      index++;
    }
    strings = new String(chars).intern();
  }

  @Override
  public final Object then(AsyncTask paramAsyncTask)
    throws Exception
  {
    new StringBuilder(strings).append(((Integer)paramAsyncTask.getResult()).intValue() > 0);
    JLog.debug();
    // For example, 3 gives true, while 0 or -1 gives false. A null result fails on unboxing.
    return Boolean.valueOf(((Integer)paramAsyncTask.getResult()).intValue() > 0);
  }
}
