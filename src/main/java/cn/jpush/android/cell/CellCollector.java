package cn.jpush.android.cell;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.jpush.android.util.DeviceUtil;
import cn.jpush.android.util.JLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CellCollector {
   private static final String[] LOOKUP_KEYS;
   private int baseStationId;
   private boolean cdmaFound;
   private int cellId;
   private String carrierName;
   private Context context;
   private boolean gsmFound;
   private double latitude;
   private int lac;
   private double longitude;
   private int mnc;
   private int mcc;
   private String lastRecordJson;
   private String networkType;
   private int networkId;
   private String operatorName;
   private ArrayList<CdmaCellRecord> records;
   private int signalStrength;
   private PhoneStateListener stateListener;
   private int systemId;
   private TelephonyManager telephonyManager;

   static {
      // Decodes the masked lookup strings one after another
      String[] keys = new String[26];
      int index = 0;
      String source = "";
      int step = -1;

      outer:
      while(true) {
         char[] chars = source.toCharArray();
         int length = chars.length;
         int pos = 0;
         int decoded;
         if(length == 1) {
            decoded = 0;
         } else {
            decoded = 1;
         }

         while(true) {
            if(decoded == 0) {
               int start = pos;
               char[] buffer = chars;
               while(true) {
                  char ch = buffer[pos];
                  int mask;
                  switch(start % 5) {
                  case 0:
                     mask = 55;
                     break;
                  case 1:
                     mask = 9;
                     break;
                  case 2:
                     mask = 110;
                     break;
                  case 3:
                     mask = 44;
                     break;
                  default:
                     mask = 77;
                     break;
                  }

                  buffer[pos] = (char)(mask ^ ch);
                  pos = start + 1;
                  if(length != 0) {
                     break;
                  }
                  buffer = chars;
                  start = pos;
                  pos = length;
               }
               decoded = 1;
               continue;
            }

            if(length <= pos) {
               String value = (new String(chars)).intern();
               switch(step) {
               case 0:
                  keys[index] = value;
                  index = 2;
                  source = "";
                  step = 1;
                  continue outer;
               case 1:
                  keys[index] = value;
                  index = 3;
                  source = "";
                  step = 2;
                  continue outer;
               case 2:
                  keys[index] = value;
                  index = 4;
                  source = "";
                  step = 3;
                  continue outer;
               case 3:
                  keys[index] = value;
                  index = 5;
                  source = "";
                  step = 4;
                  continue outer;
               case 4:
                  keys[index] = value;
                  index = 6;
                  source = "";
                  step = 5;
                  continue outer;
               case 5:
                  keys[index] = value;
                  index = 7;
                  source = "";
                  step = 6;
                  continue outer;
               case 6:
                  keys[index] = value;
                  index = 8;
                  source = "";
                  step = 7;
                  continue outer;
               case 7:
                  keys[index] = value;
                  index = 9;
                  source = "";
                  step = 8;
                  continue outer;
               case 8:
                  keys[index] = value;
                  index = 10;
                  source = "";
                  step = 9;
                  continue outer;
               case 9:
                  keys[index] = value;
                  index = 11;
                  source = "";
                  step = 10;
                  continue outer;
               case 10:
                  keys[index] = value;
                  index = 12;
                  source = "";
                  step = 11;
                  continue outer;
               case 11:
                  keys[index] = value;
                  index = 13;
                  source = "";
                  step = 12;
                  continue outer;
               case 12:
                  keys[index] = value;
                  index = 14;
                  source = "";
                  step = 13;
                  continue outer;
               case 13:
                  keys[index] = value;
                  index = 15;
                  source = "";
                  step = 14;
                  continue outer;
               case 14:
                  keys[index] = value;
                  index = 16;
                  source = "";
                  step = 15;
                  continue outer;
               case 15:
                  keys[index] = value;
                  index = 17;
                  source = "";
                  step = 16;
                  continue outer;
               case 16:
                  keys[index] = value;
                  index = 18;
                  source = "";
                  step = 17;
                  continue outer;
               case 17:
                  keys[index] = value;
                  index = 19;
                  source = "";
                  step = 18;
                  continue outer;
               case 18:
                  keys[index] = value;
                  index = 20;
                  source = "";
                  step = 19;
                  continue outer;
               case 19:
                  keys[index] = value;
                  index = 21;
                  source = "";
                  step = 20;
                  continue outer;
               case 20:
                  keys[index] = value;
                  index = 22;
                  source = "";
                  step = 21;
                  continue outer;
               case 21:
                  keys[index] = value;
                  index = 23;
                  source = "";
                  step = 22;
                  continue outer;
               case 22:
                  keys[index] = value;
                  index = 24;
                  source = "";
                  step = 23;
                  continue outer;
               case 23:
                  keys[index] = value;
                  index = 25;
                  source = "";
                  step = 24;
                  continue outer;
               case 24:
                  keys[index] = value;
                  LOOKUP_KEYS = keys;
                  break outer;
               default:
                  keys[index] = value;
                  index = 1;
                  source = "";
                  step = 0;
                  continue outer;
               }
            }
            decoded = 0;
         }
      }
   }

   public CellCollector(Context context) {
      this.signalStrength = 0;
      this.baseStationId = 0;
      this.cellId = 0;
      this.cdmaFound = false;
      this.gsmFound = false;
      this.lac = 0;
      this.latitude = 0.0D;
      this.longitude = 0.0D;
      this.mcc = 0;
      this.mnc = 0;
      this.networkId = 0;
      this.systemId = 0;
      this.networkType = "";
      this.carrierName = "";
      this.operatorName = "";
      this.records = new ArrayList<>();
      this.context = null;
      this.context = context;
      if(DeviceUtil.hasPermission(context, LOOKUP_KEYS[0])) {
         try {
            this.stateListener = new SignalListener();
            this.telephonyManager = (TelephonyManager)context.getSystemService(LOOKUP_KEYS[1]);
            this.telephonyManager.listen(this.stateListener, PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
         } catch (Exception e) {
            JLog.logFailure();
         }
      }
   }

   private static int parseSid(String operator) {
      int result = -1;

      try {
         if(operator.length() <= 6) {
            result = Integer.parseInt(operator.substring(3, operator.length()));
         }
      } catch (Exception e) {
         JLog.logException();
      }

      return result;
   }

   private String buildCdmaRecordJson() {
      if(this.context != null && !DeviceUtil.hasPermission(this.context, LOOKUP_KEYS[0])) {
         return null;
      }

      try {
         CellLocation cellLocation = this.telephonyManager.getCellLocation();
         String networkOperator = this.telephonyManager.getNetworkOperator();
         if(networkOperator.length() == 5) {
            this.mcc = Integer.parseInt(networkOperator.substring(0, 3));
            this.mnc = parseSid(networkOperator);
         }

         if(this.telephonyManager.getPhoneType() == 2 && cellLocation instanceof CdmaCellLocation && cellLocation != null) {
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation)cellLocation;
            // base station coordinates are given in quarter seconds
            this.latitude = cdmaCellLocation.getBaseStationLatitude() / 14400.0D;
            this.longitude = cdmaCellLocation.getBaseStationLongitude() / 14400.0D;
            this.systemId = parseSid(networkOperator);
            this.baseStationId = cdmaCellLocation.getBaseStationId();
            this.networkId = cdmaCellLocation.getNetworkId();
            (new StringBuilder()).append(this.systemId);
            JLog.verbose();
            (new StringBuilder()).append(this.baseStationId);
            JLog.verbose();
            (new StringBuilder()).append(this.networkId);
            JLog.verbose();
            CdmaCellRecord cdmaCellRecord = new CdmaCellRecord();
            cdmaCellRecord.setBaseStationId(this.baseStationId);
            cdmaCellRecord.setNetworkId(this.networkId);
            cdmaCellRecord.setSystemId(this.systemId);
            cdmaCellRecord.setMcc(Integer.parseInt(networkOperator.substring(0, 3)));
            cdmaCellRecord.setLabel(LOOKUP_KEYS[13]);
            this.records.add(cdmaCellRecord);
            (new StringBuilder()).append(cdmaCellRecord.getBaseStationId());
            JLog.debug();
            this.lastRecordJson = cdmaCellRecord.toString();
            return this.lastRecordJson;
         }
      } catch (Exception e) {
      }

      return null;
   }

   public final int getBaseStationId() {
      return this.baseStationId;
   }

   public final JSONArray getCdmaCellsJson() {
      if(this.context != null && !DeviceUtil.hasPermission(this.context, LOOKUP_KEYS[0])) {
         return null;
      }

      try {
         CellLocation cellLocation = this.telephonyManager.getCellLocation();
         String networkOperator = this.telephonyManager.getNetworkOperator();
         if(networkOperator.length() == 5) {
            this.mcc = Integer.parseInt(networkOperator.substring(0, 3));
            this.mnc = parseSid(networkOperator);
         }

         if(this.telephonyManager.getPhoneType() == 2 && cellLocation instanceof CdmaCellLocation && cellLocation != null) {
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation)cellLocation;
            this.latitude = cdmaCellLocation.getBaseStationLatitude() / 14400.0D;
            this.longitude = cdmaCellLocation.getBaseStationLongitude() / 14400.0D;
            this.systemId = parseSid(networkOperator);
            this.baseStationId = cdmaCellLocation.getBaseStationId();
            this.networkId = cdmaCellLocation.getNetworkId();
            (new StringBuilder()).append(this.systemId);
            JLog.verbose();
            (new StringBuilder()).append(this.baseStationId);
            JLog.verbose();
            (new StringBuilder()).append(this.networkId);
            JLog.verbose();
            CdmaCellRecord cdmaCellRecord = new CdmaCellRecord();
            cdmaCellRecord.setBaseStationId(this.baseStationId);
            cdmaCellRecord.setNetworkId(this.networkId);
            cdmaCellRecord.setSystemId(this.systemId);
            cdmaCellRecord.setMcc(Integer.parseInt(networkOperator.substring(0, 3)));
            cdmaCellRecord.setLabel(LOOKUP_KEYS[13]);
            this.records.add(cdmaCellRecord);
            return cdmaCellRecord.toJsonArray();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   public final JSONArray collectCells() {
      JSONArray array = null;
      CellLocation cellLocation;

      try {
         cellLocation = this.telephonyManager.getCellLocation();
      } catch (Exception e) {
         cellLocation = null;
         JLog.logException();
      }

      if(cellLocation == null) {
         JLog.warnTagged(LOOKUP_KEYS[10], LOOKUP_KEYS[4]);
      } else {
         this.gsmFound = false;
         this.cdmaFound = false;
         this.cellId = 0;
         this.lac = 0;
         this.mcc = 0;
         this.mnc = 0;
         this.networkType = "";
         this.carrierName = "";
         this.operatorName = "";
         if(this.context != null && !DeviceUtil.hasPermission(this.context, LOOKUP_KEYS[0])) {
            JLog.warn();
         } else {
            CellLocation currentLocation;
            try {
               currentLocation = this.telephonyManager.getCellLocation();
            } catch (Exception e) {
               currentLocation = null;
               JLog.logException();
            }

            if(currentLocation == null) {
               JLog.info();
            } else {
               this.operatorName = this.telephonyManager.getNetworkOperatorName();
               this.networkType = DeviceUtil.getNetworkTypeName(this.telephonyManager.getNetworkType());
               this.carrierName = DeviceUtil.getNetworkInfo(this.context);
               (new StringBuilder(LOOKUP_KEYS[9])).append(this.networkType).append(LOOKUP_KEYS[7]).append(this.operatorName).append(LOOKUP_KEYS[24]).append(this.carrierName);
               JLog.info();
               int phoneType = 0;

               try {
                  phoneType = this.telephonyManager.getPhoneType();
                  if(currentLocation instanceof GsmCellLocation) {
                     this.gsmFound = true;
                     GsmCellLocation gsmCellLocation = (GsmCellLocation)currentLocation;
                     this.cellId = gsmCellLocation.getCid();
                     this.lac = gsmCellLocation.getLac();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               try {
                  String networkOperator = this.telephonyManager.getNetworkOperator();
                  if(networkOperator.length() > 3) {
                     this.mcc = Integer.parseInt(networkOperator.substring(0, 3));
                     this.mnc = parseSid(networkOperator);
                  }

                  if(phoneType == 2) {
                     if(currentLocation instanceof CdmaCellLocation) {
                        CdmaCellLocation cdmaCellLocation = (CdmaCellLocation)currentLocation;
                        this.latitude = cdmaCellLocation.getBaseStationLatitude() / 14400.0D;
                        this.longitude = cdmaCellLocation.getBaseStationLongitude() / 14400.0D;
                        this.systemId = parseSid(networkOperator);
                        this.baseStationId = cdmaCellLocation.getBaseStationId();
                        this.networkId = cdmaCellLocation.getNetworkId();
                        (new StringBuilder(LOOKUP_KEYS[17])).append(this.systemId).append(LOOKUP_KEYS[2]).append(this.baseStationId).append(LOOKUP_KEYS[21]).append(this.networkId);
                        JLog.verbose();
                        CdmaCellRecord cdmaCellRecord = new CdmaCellRecord();
                        cdmaCellRecord.setBaseStationId(this.baseStationId);
                        cdmaCellRecord.setNetworkId(this.networkId);
                        cdmaCellRecord.setSystemId(this.systemId);
                        if(networkOperator != null && networkOperator.length() >= 3) {
                           cdmaCellRecord.setMcc(Integer.parseInt(networkOperator.substring(0, 3)));
                        }

                        cdmaCellRecord.setLabel(LOOKUP_KEYS[13]);
                        this.records.add(cdmaCellRecord);
                        (new StringBuilder(LOOKUP_KEYS[5])).append(cdmaCellRecord.getBaseStationId());
                        JLog.debug();
                        this.lastRecordJson = cdmaCellRecord.toString();
                        this.cdmaFound = true;
                     } else {
                        // Reads the CDMA values by reflection when the location is not a CdmaCellLocation
                        Class<?> locationClass = currentLocation.getClass();
                        Class<?>[] noParameters = new Class[0];
                        Method baseStationIdGetter = locationClass.getMethod(LOOKUP_KEYS[16], noParameters);
                        Method systemIdGetter = locationClass.getMethod(LOOKUP_KEYS[23], noParameters);
                        Method networkIdGetter = locationClass.getMethod(LOOKUP_KEYS[22], noParameters);
                        Object[] noArguments = new Object[0];
                        this.baseStationId = ((Integer)baseStationIdGetter.invoke(currentLocation, noArguments)).intValue();
                        this.systemId = ((Integer)systemIdGetter.invoke(currentLocation, noArguments)).intValue();
                        this.networkId = ((Integer)networkIdGetter.invoke(currentLocation, noArguments)).intValue();
                        Method latitudeGetter = locationClass.getMethod(LOOKUP_KEYS[3], noParameters);
                        Method longitudeGetter = locationClass.getMethod(LOOKUP_KEYS[11], noParameters);
                        this.latitude = ((Integer)latitudeGetter.invoke(currentLocation, noArguments)).intValue();
                        this.longitude = ((Integer)longitudeGetter.invoke(currentLocation, noArguments)).intValue();
                        this.cdmaFound = true;
                     }
                  }
               } catch (Exception e) {
                  JLog.logException();
               }
            }
         }

         array = new JSONArray();
         int[] cellIds = this.getNeighborCellIds();
         long lacValue = this.lac;
         int mccValue = this.mcc;
         int mncValue = this.mnc;
         if(cellIds.length < 2) {
            cellIds = new int[]{this.cellId, -60};
         }

         for(int index = 0; index < cellIds.length && index <= 4; index += 2) {
            int next = index + 1;
            int signalDbm;
            if(next >= 0 && next <= 31) {
               signalDbm = next * 2 + -113;
            } else {
               signalDbm = 0;
            }

            try {
               JSONObject cell = new JSONObject();
               cell.put(LOOKUP_KEYS[25], cellIds[index]);
               cell.put(LOOKUP_KEYS[12], lacValue);
               cell.put(LOOKUP_KEYS[8], mccValue);
               cell.put(LOOKUP_KEYS[15], mncValue);
               cell.put(LOOKUP_KEYS[6], signalDbm);
               cell.put(LOOKUP_KEYS[14], 0);
               cell.put(LOOKUP_KEYS[20], this.networkType);
               cell.put(LOOKUP_KEYS[19], this.carrierName);
               cell.put(LOOKUP_KEYS[18], this.operatorName);
               array.put(cell);
            } catch (Exception e) {
               e.getMessage();
               JLog.error();
            }
         }

         if(this.cdmaFound) {
            try {
               JSONObject record = new JSONObject(this.buildCdmaRecordJson());
               array = new JSONArray().put(record);
            } catch (JSONException | NullPointerException e) {
            }
         }
      }

      return array;
   }

   public final int[] getNeighborCellIds() {
      if(this.cellId == 0) {
         return new int[0];
      } else {
         List<NeighboringCellInfo> neighbors = this.telephonyManager.getNeighboringCellInfo();
         if(neighbors != null && neighbors.size() != 0) {
            int[] buffer = new int[neighbors.size() * 2 + 2];
            buffer[0] = this.cellId;
            buffer[1] = this.signalStrength;
            int count = 2;

            for(NeighboringCellInfo info : neighbors) {
               int cid = info.getCid();
               if(cid > 0 && cid != '\uffff') {
                  buffer[count] = cid;
                  buffer[count + 1] = info.getRssi();
                  count += 2;
               }
            }

            int[] result = new int[count];
            System.arraycopy(buffer, 0, result, 0, count);
            return result;
         } else {
            return new int[]{this.cellId};
         }
      }
   }

   public final boolean isCdmaFound() {
      return this.cdmaFound;
   }

   public final boolean isGsmFound() {
      return this.gsmFound;
   }

   public final float getNeighborScore() {
      if(!this.cdmaFound && this.gsmFound) {
         this.getNeighborCellIds();
      }

      return 1.0653532E9F;
   }

   final class SignalListener extends PhoneStateListener {
      @Override
      public final void onCellLocationChanged(CellLocation location) {
      }

      @Override
      public final void onSignalStrengthChanged(int strength) {
         CellCollector.this.signalStrength = strength;
      }
   }
}
