/*
 * Receives broadcasts and routes each one by its action string, which is compared with entries of
 * the static table z that class initialization fills. The package-change branches drop the first
 * eight characters of the intent data to get a package name, record an event with Reports and
 * notify ServiceInterface. The message branch parses the extras with PushMessageParser and
 * consumes the ordered broadcast. Another branch either shows a styled Toast or forwards the
 * extras as a new broadcast guarded by a permission. The connectivity branch updates
 * NetworkState.connected and ServiceHelper.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.control.PushMessageParser;
import cn.jpush.android.control.Reports;
import cn.jpush.android.data.ApkMessage;
import cn.jpush.android.data.ApkRecords;
import cn.jpush.android.data.PushAction;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.ServiceHelper;
import cn.jpush.android.util.StringUtils;
import cn.jpush.android.util.l;
import cn.jpush.android.util.t;

import java.io.File;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Table of 49 strings used as action names, extra keys and message text throughout onReceive;
     * the static initializer writes every slot from 0 to 48 before it assigns the array here.
     */
    private static final String[] z;
    /**
     * Written only by the static initializer in this file, which sets it to null once the table is
     * complete.
     */
    public static PushMessage a;

    // Decodes the obfuscated string table
    static {
        // Holds 49 slots: the default branch of the step switch fills slot 0, then steps 0 through
        // 47 fill slots 1 through 48 in order.
        String[] decoded = new String[49];
        int index = 0;
        String encoded = "";
        // step starts at -1, so the first finished string falls to the default case, which stores
        // it at index 0 and moves step to 0.
        int step = -1;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int state;
            // A one-character string goes straight to the XOR pass in state 0; any other length
            // starts with the length check in state 1.
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        // The key is chosen by character position modulo five, so the same five
                        // keys repeat along the string: position 7, for example, uses the case 2
                        // key.
                        switch (keyPos % 5) {
                            case 0:
                                key = 119;
                                break;
                            case 1:
                                key = 82;
                                break;
                            case 2:
                                key = 30;
                                break;
                            case 3:
                                key = 101;
                                break;
                            default:
                                key = 33;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        // For any non-empty buffer this break fires after one character, so the
                        // state loop alternates one XOR step and one length check until pos
                        // reaches length.
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    state = 1;
                    continue;
                }
                // Once every character has been processed, the result is interned and stored at
                // the current index, and the step switch sets the next index and input before it
                // restarts the outer loop.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            encoded = "";
                            step = 1;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            encoded = "";
                            step = 2;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            encoded = "";
                            step = 3;
                            continue outer;
                        case 3:
                            decoded[index] = value;
                            index = 5;
                            encoded = "";
                            step = 4;
                            continue outer;
                        case 4:
                            decoded[index] = value;
                            index = 6;
                            encoded = "";
                            step = 5;
                            continue outer;
                        case 5:
                            decoded[index] = value;
                            index = 7;
                            encoded = "";
                            step = 6;
                            continue outer;
                        case 6:
                            decoded[index] = value;
                            index = 8;
                            encoded = "";
                            step = 7;
                            continue outer;
                        case 7:
                            decoded[index] = value;
                            index = 9;
                            encoded = "";
                            step = 8;
                            continue outer;
                        case 8:
                            decoded[index] = value;
                            index = 10;
                            encoded = "";
                            step = 9;
                            continue outer;
                        case 9:
                            decoded[index] = value;
                            index = 11;
                            encoded = "";
                            step = 10;
                            continue outer;
                        case 10:
                            decoded[index] = value;
                            index = 12;
                            encoded = "";
                            step = 11;
                            continue outer;
                        case 11:
                            decoded[index] = value;
                            index = 13;
                            encoded = "";
                            step = 12;
                            continue outer;
                        case 12:
                            decoded[index] = value;
                            index = 14;
                            encoded = "";
                            step = 13;
                            continue outer;
                        case 13:
                            decoded[index] = value;
                            index = 15;
                            encoded = "";
                            step = 14;
                            continue outer;
                        case 14:
                            decoded[index] = value;
                            index = 16;
                            encoded = "";
                            step = 15;
                            continue outer;
                        case 15:
                            decoded[index] = value;
                            index = 17;
                            encoded = "";
                            step = 16;
                            continue outer;
                        case 16:
                            decoded[index] = value;
                            index = 18;
                            encoded = "";
                            step = 17;
                            continue outer;
                        case 17:
                            decoded[index] = value;
                            index = 19;
                            encoded = "";
                            step = 18;
                            continue outer;
                        case 18:
                            decoded[index] = value;
                            index = 20;
                            encoded = "";
                            step = 19;
                            continue outer;
                        case 19:
                            decoded[index] = value;
                            index = 21;
                            encoded = "";
                            step = 20;
                            continue outer;
                        case 20:
                            decoded[index] = value;
                            index = 22;
                            encoded = "";
                            step = 21;
                            continue outer;
                        case 21:
                            decoded[index] = value;
                            index = 23;
                            encoded = "";
                            step = 22;
                            continue outer;
                        case 22:
                            decoded[index] = value;
                            index = 24;
                            encoded = "";
                            step = 23;
                            continue outer;
                        case 23:
                            decoded[index] = value;
                            index = 25;
                            encoded = "";
                            step = 24;
                            continue outer;
                        case 24:
                            decoded[index] = value;
                            index = 26;
                            encoded = "";
                            step = 25;
                            continue outer;
                        case 25:
                            decoded[index] = value;
                            index = 27;
                            encoded = "";
                            step = 26;
                            continue outer;
                        case 26:
                            decoded[index] = value;
                            index = 28;
                            encoded = "";
                            step = 27;
                            continue outer;
                        case 27:
                            decoded[index] = value;
                            index = 29;
                            encoded = "";
                            step = 28;
                            continue outer;
                        case 28:
                            decoded[index] = value;
                            index = 30;
                            encoded = "";
                            step = 29;
                            continue outer;
                        case 29:
                            decoded[index] = value;
                            index = 31;
                            encoded = "";
                            step = 30;
                            continue outer;
                        case 30:
                            decoded[index] = value;
                            index = 32;
                            encoded = "";
                            step = 31;
                            continue outer;
                        case 31:
                            decoded[index] = value;
                            index = 33;
                            encoded = "";
                            step = 32;
                            continue outer;
                        case 32:
                            decoded[index] = value;
                            index = 34;
                            encoded = "";
                            step = 33;
                            continue outer;
                        case 33:
                            decoded[index] = value;
                            index = 35;
                            encoded = "";
                            step = 34;
                            continue outer;
                        case 34:
                            decoded[index] = value;
                            index = 36;
                            encoded = "";
                            step = 35;
                            continue outer;
                        case 35:
                            decoded[index] = value;
                            index = 37;
                            encoded = "";
                            step = 36;
                            continue outer;
                        case 36:
                            decoded[index] = value;
                            index = 38;
                            encoded = "";
                            step = 37;
                            continue outer;
                        case 37:
                            decoded[index] = value;
                            index = 39;
                            encoded = "";
                            step = 38;
                            continue outer;
                        case 38:
                            decoded[index] = value;
                            index = 40;
                            encoded = "";
                            step = 39;
                            continue outer;
                        case 39:
                            decoded[index] = value;
                            index = 41;
                            encoded = "";
                            step = 40;
                            continue outer;
                        case 40:
                            decoded[index] = value;
                            index = 42;
                            encoded = "";
                            step = 41;
                            continue outer;
                        case 41:
                            decoded[index] = value;
                            index = 43;
                            encoded = "";
                            step = 42;
                            continue outer;
                        case 42:
                            decoded[index] = value;
                            index = 44;
                            encoded = "";
                            step = 43;
                            continue outer;
                        case 43:
                            decoded[index] = value;
                            index = 45;
                            encoded = "";
                            step = 44;
                            continue outer;
                        case 44:
                            decoded[index] = value;
                            index = 46;
                            encoded = "";
                            step = 45;
                            continue outer;
                        case 45:
                            decoded[index] = value;
                            index = 47;
                            encoded = "";
                            step = 46;
                            continue outer;
                        case 46:
                            decoded[index] = value;
                            index = 48;
                            encoded = "";
                            step = 47;
                            continue outer;
                        // Slot 48 is the last one, and only this case assigns z and a and leaves
                        // the loop, so z is never visible while partly filled.
                        case 47:
                            decoded[index] = value;
                            z = decoded;
                            a = null;
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue outer;
                    }
                }
                state = 0;
            }
        }
    }

    /**
     * Returns early on a null intent, on a NullPointerException while the action is read and
     * logged, when cn.jpush.android.b_2.a is false for the application context, or when the action
     * is null. Otherwise it takes at most one branch of the chain below. Most branches match with
     * equals, two with startsWith and one with equalsIgnoreCase, so branch order decides the
     * outcome if table entries overlap.
     */
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action;
        if (intent == null) {
            t.d(z[37], z[2]);
            return;
        }
        try {
            action = intent.getAction();
            t.b(z[37], z[13] + action);
        } catch (NullPointerException npe) {
            t.d(z[37], z[30]);
            return;
        }
        // This gate runs before the null-action test, so when it is false every branch is skipped
        // whatever the action is.
        if (!cn.jpush.android.b_2.a(context.getApplicationContext()) || action == null) {
            return;
        }
        if (action.equals(z[27])) {
            l.c(context);
            ServiceInterface.startDelayed(context, 500);
        } else if (action.equals(z[41])) {
            String dataString = intent.getDataString();
            if (dataString == null) {
                t.d(z[37], action + z[11]);
            } else if (dataString.trim().length() <= 8 || !dataString.startsWith(z[29])) {
                t.d(z[37], z[9] + dataString);
            } else {
                String packageName = dataString.substring(8);
                // The saved record for the package is read before the event is reported and
                // ServiceInterface hears of the change, and those two steps run whether or not a
                // record exists.
                String savedInfo = ApkRecords.get(context, packageName);
                Reports.add(context, PackageEvents.added(packageName));
                ServiceInterface.onPackageChanged(context.getApplicationContext(), packageName);
                try {
                    if (!TextUtils.isEmpty(savedInfo)) {
                        String[] parts = savedInfo.split("");
                        if (parts.length > 0) {
                            // The first element serves as the report id; a missing second or third
                            // element falls back to an empty string.
                            String reportId = parts[0];
                            // The 1002 action is recorded for the id whenever a saved record
                            // exists, before any package comparison.
                            Reports.action(reportId, 1002, context);
                            String checkValue = parts.length >= 2 ? parts[1] : "";
                            String target = parts.length >= 3 ? parts[2] : "";
                            t.e();
                            // A check value equal to z[21] skips the comparison; otherwise a
                            // failed match records a 1100 action for the same id.
                            if (!checkValue.equals(z[21]) && !ServiceHelper.packageMatches(context, packageName, checkValue)) {
                                t.b();
                                Reports.action(reportId, 1100, context);
                            }
                            // With no target, notifications are cancelled by the report id
                            // instead.
                            if (StringUtils.isEmpty(target)) {
                                target = reportId;
                            }
                            cn.jpush.android.api.ShownNotifications.cancelForMessage(context, target);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    t.e();
                }
            }
        } else if (action.equals(z[24])) {
            String dataString2 = intent.getDataString();
            if (dataString2 != null) {
                // The same validation as the branch above, but this path reads no saved record and
                // cancels no notifications.
                if (dataString2.trim().length() > 8 && dataString2.startsWith(z[29])) {
                    String packageName = dataString2.substring(8);
                    Reports.add(context, PackageEvents.removed(packageName));
                    ServiceInterface.onPackageChanged(context.getApplicationContext(), packageName);
                } else {
                    t.d(z[37], z[9] + dataString2);
                }
            } else {
                t.d(z[37], action + z[11]);
            }
        } else if (action.equals(z[46])) {
            ServiceInterface.b(context);
        } else if (action.equals(z[45])) {
            // Only a message whose isApk is true continues; it records the 1015 action and then
            // starts an activity on the stored file path with the MIME type from z[20].
            PushMessage message = (PushMessage) intent.getSerializableExtra(z[18]);
            if (message != null && message.isApk()) {
                Reports.action(message.msgId, 1015, context);
                ApkMessage apkEntity = (ApkMessage) message;
                String apkPath = apkEntity.apkPath;
                Intent intent2 = new Intent();
                // An activity started from a receiver context needs FLAG_ACTIVITY_NEW_TASK,
                // because that context is not an Activity.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setAction(z[7]);
                intent2.setDataAndType(Uri.fromFile(new File(apkPath)), z[20]);
                context.startActivity(intent2);
            }
        } else if (action.startsWith(z[39])) {
            // source defaults to 0 when the extra is absent; only that case checks whether the
            // service is stopped or messages are accepted, so any nonzero source skips both gates.
            int source = intent.getIntExtra(z[38], 0);
            t.b();
            if (source == 0) {
                if (ServiceInterface.isStopped(context)) {
                    t.c();
                    return;
                }
                if (!ServiceHelper.takesMessages(context)) {
                    t.c();
                    return;
                }
            }
            // An empty or missing content extra is logged and the broadcast is left alone.
            String content = intent.getStringExtra(z[31]);
            if (StringUtils.isEmpty(content)) {
                t.d(z[37], z[1]);
            } else {
                String secondExtra = intent.getStringExtra(z[14]);
                // Content plus three more extras go to the parser; a null result is logged and
                // nothing else happens.
                PushAction entity = PushMessageParser.parseMessage(context, content,
                        intent.getStringExtra(z[32]), secondExtra,
                        intent.getStringExtra(z[48]));
                if (entity == null) {
                    t.d();
                } else {
                    // fromReceiver is set before processMessage runs, so the flag is already
                    // visible there.
                    entity.fromReceiver = true;
                    PushMessageParser.processMessage(context, entity);
                    // Reached only after a successful parse, so the broadcast keeps going to
                    // lower-priority receivers whenever parsing fails.
                    abortBroadcast();
                }
            }
        } else if (action.startsWith(z[33])) {
            // A true z[17] flag shows a Toast; false records delivery and forwards the extras.
            boolean booleanExtra = intent.getBooleanExtra(z[17], false);
            if (booleanExtra) {
                String stringExtra = intent.getStringExtra(z[25]);
                // -1 marks a missing code extra. Code 1 or 2 picks another reason and detail pair,
                // and any other code keeps the z[44] and z[34] defaults.
                int intExtra = intent.getIntExtra(z[36], -1);
                if (intExtra != -1) {
                    if (!StringUtils.isEmpty(stringExtra)) {
                        String prefix = z[5];
                        String reasonText = z[44];
                        String joiner = z[23];
                        String detailText = z[34];
                        switch (intExtra) {
                            case 1:
                                reasonText = z[3];
                                joiner = z[23];
                                detailText = z[4];
                                break;
                            case 2:
                                reasonText = z[47];
                                joiner = z[23];
                                detailText = z[19];
                                break;
                            default:
                                break;
                        }
                        // The text is prefix, name, reason, joiner, detail and z[16] joined in
                        // that order; the offsets below are sums of these lengths.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new StringBuilder().append(prefix).append(stringExtra).append(reasonText).append(joiner).append(detailText).append(z[16]));
                        int length = prefix.length();
                        // First span covers just the name: with a prefix of length 4 and a name of
                        // length 6 it runs from 4 to 10.
                        int length2 = stringExtra.length() + length;
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(-13527041), length, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The reason starts at length2, so this span leaves out its first two
                        // characters: with the name ending at 10 and a reason of length 5, it runs
                        // from 12 to 15.
                        int start2 = length2 + 2;
                        int length3 = reasonText.length() + start2 - 2;
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(-13527041), start2, length3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The joiner runs from the end of the reason to length4, so the third span
                        // covers exactly the detail text; all three spans use the same color
                        // value.
                        int length4 = joiner.length() + length3;
                        int length5 = detailText.length() + length4;
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(-13527041), length4, length5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The Toast is built with the plain name. Only when its view is a
                        // LinearLayout whose first child is a TextView does that TextView get the
                        // styled text at size 13; otherwise the plain name is shown.
                        Toast makeText = Toast.makeText(context, stringExtra, Toast.LENGTH_LONG);
                        View view = makeText.getView();
                        if (view instanceof LinearLayout) {
                            View childAt = ((LinearLayout) view).getChildAt(0);
                            if (childAt instanceof TextView) {
                                TextView textView = (TextView) childAt;
                                textView.setText(spannableStringBuilder);
                                textView.setTextSize(13.0f);
                            }
                        }
                        makeText.show();
                    }
                } else {
                    // Without a code, the Toast shows the z[40] extra in place of the name when
                    // that extra is non-empty, again only if the view has the expected layout.
                    String stringExtra2 = intent.getStringExtra(z[40]);
                    Toast makeText2 = Toast.makeText(context, stringExtra, Toast.LENGTH_LONG);
                    View view2 = makeText2.getView();
                    if (view2 instanceof LinearLayout) {
                        View childAt2 = ((LinearLayout) view2).getChildAt(0);
                        if (childAt2 instanceof TextView) {
                            TextView textView2 = (TextView) childAt2;
                            if (!StringUtils.isEmpty(stringExtra2)) {
                                textView2.setText(stringExtra2);
                            }
                            textView2.setTextSize(13.0f);
                        }
                    }
                    makeText2.show();
                }
            } else {
                // With no message id, no delivery report is made, but forwarding below still
                // happens.
                String msgId = intent.getStringExtra(z[22]);
                if (!StringUtils.isEmpty(msgId)) {
                    String reportFlag = intent.getStringExtra(z[35]);
                    t.b();
                    // An explicitly empty flag suppresses the delivery report
                    if (!(reportFlag != null && "".equals(reportFlag))) {
                        Reports.action(msgId, 1000, context);
                    }
                }
                // When no receiver handles z[28], a warning is raised and nothing is forwarded.
                if (!ServiceHelper.hasReceiver(context, z[28])) {
                    t.b(z[37], z[12]);
                    ServiceHelper.warnNoReceiver(context);
                } else {
                    Intent intent3 = new Intent(z[28]);
                    // All extras are copied, so the receiving side reads the same keys this intent
                    // carried.
                    intent3.putExtras(intent.getExtras());
                    String stringExtra4 = intent.getStringExtra(z[42]);
                    // The category defaults to this app's package name, and that value plus z[15]
                    // is the permission a receiver must hold to get the broadcast.
                    if (StringUtils.isEmpty(stringExtra4)) {
                        stringExtra4 = context.getPackageName();
                    }
                    intent3.addCategory(stringExtra4);
                    t.c();
                    context.sendBroadcast(intent3, stringExtra4 + z[15]);
                }
            }
        } else if (action.equalsIgnoreCase(z[8])) {
            NetworkInfo networkInfo = intent.getParcelableExtra(z[43]);
            if (networkInfo == null) {
                t.d();
                return;
            }
            new StringBuilder(z[0]).append(networkInfo.toString());
            t.b();
            // MMS and SUPL network types are only logged, leaving NetworkState and the stored flag
            // unchanged.
            if (ConnectivityManager.TYPE_MOBILE_MMS != networkInfo.getType() && ConnectivityManager.TYPE_MOBILE_SUPL != networkInfo.getType()) {
                boolean connected;
                // A true z[26] extra is treated as a disconnect even when the state reads
                // CONNECTED, because it is checked first.
                if (intent.getBooleanExtra(z[26], false)) {
                    t.b();
                    NetworkState.connected = false;
                    ServiceInterface.onNetworkDisconnected(context);
                    connected = false;
                } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                    t.b();
                    ServiceInterface.onNetworkConnected(context);
                    NetworkState.connected = true;
                    if (DownloadService.hasPending()) {
                        DownloadService.resume(context);
                    }
                    connected = true;
                } else if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                    t.b();
                    NetworkState.connected = false;
                    ServiceInterface.onNetworkDisconnected(context);
                    connected = false;
                } else {
                    new StringBuilder(z[6]).append(networkInfo.getState()).append(z[10]);
                    connected = false;
                    t.b();
                }
                // Every non-MMS, non-SUPL case passes its result here, and the return skips the
                // log call that follows.
                ServiceHelper.setNetworkConnected(context, connected);
                return;
            }
            t.b();
        }
    }
}
