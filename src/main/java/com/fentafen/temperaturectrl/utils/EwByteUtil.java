/*
 * Converts between 20-byte device frames and their hex text. A frame is one leading byte, a
 * 10-byte space-padded device type, a 4-byte device id, a 2-byte prefix code, a 2-byte
 * sign-magnitude value and a final XOR byte. encodeDeviceConfigCommand builds a frame as uppercase
 * hex, and the three byte-array builders turn it into bytes. decodeBytes2Dto splits a received
 * frame, looks up its DeviceProperty through DBUtil and scales the value. The bit helpers work on
 * hex strings and drop leading zeros, so callers pad their results.
 */
package com.fentafen.temperaturectrl.utils;

import cn.hutool.core.lang.Pair;
import cn.hutool.core.util.ObjectUtil;

import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.bean.EwProtocolResult;
import com.fentafen.temperaturectrl.enums.ConfigLimitTypeEnum;

import java.util.Objects;

public class EwByteUtil {


    private static final int DEVICE_TYPE_LENGTH = 10;
    private static final int DEVICE_ID_LENGTH = 4;
    private static final int DEVICE_PREFIX_CODE_LENGTH = 2;
    private static final int DEVICE_VALUE_LENGTH = 2;

    /**
     * 1 + 10 + 4 + 2 + 2 + 1 = 20; any other length decodes to null.
     */
    private static final int BYTE_LENGTH = 1 + DEVICE_TYPE_LENGTH + DEVICE_ID_LENGTH + DEVICE_PREFIX_CODE_LENGTH + DEVICE_VALUE_LENGTH + 1;

    public static Pair<EwProtocolResult,DeviceProperty> decodeBytes2Dto(byte[] bytes) {

        if (bytes.length == BYTE_LENGTH){
            //起始位 可能是 公司代号
            EwProtocolResult ewProtocolResult = new EwProtocolResult();
            // Byte 0 is kept as text, and bytes 1 to 10 become the trimmed device type. Bytes 11
            // to 14 become the device id as 8 hex digits, 15 to 16 the prefix code and 17 to 18
            // the value, each as 4 hex digits. The last byte is not read here.
            String companyShortName = hexStr2Str(bytes[0]);
            ewProtocolResult.setCompanyShortName(companyShortName);

            //设备型号
            String deviceType = getStrInByteArrayByIndex(bytes,1,1+DEVICE_TYPE_LENGTH-1,true);
            ewProtocolResult.setDeviceType(deviceType);

            //设备ID
            String deviceId = getStrInByteArrayByIndex(bytes,1+DEVICE_TYPE_LENGTH,1+DEVICE_TYPE_LENGTH+DEVICE_ID_LENGTH-1,false);
            ewProtocolResult.setDeviceId(deviceId);

            //设备协议前缀
            String prefixCode = getStrInByteArrayByIndex(bytes,1+DEVICE_TYPE_LENGTH+DEVICE_ID_LENGTH,1+DEVICE_TYPE_LENGTH+DEVICE_ID_LENGTH+DEVICE_PREFIX_CODE_LENGTH-1,false);
            ewProtocolResult.setPrefixCode(prefixCode);

            //实参值（偏移量：正负0-32767）
            String valueHex = getStrInByteArrayByIndex(bytes,1+DEVICE_TYPE_LENGTH+DEVICE_ID_LENGTH+DEVICE_PREFIX_CODE_LENGTH,1+DEVICE_TYPE_LENGTH+DEVICE_ID_LENGTH+DEVICE_PREFIX_CODE_LENGTH+DEVICE_VALUE_LENGTH-1,false);
            // Sign-magnitude: for "8005", masking with 7FFF gives 5 and masking with 8000 gives
            // "8000" rather than "0", so the value becomes -5.
            int rawValue = Integer.parseInt(xAnd(valueHex,"7FFF"),16);
            String markPrefix = xAnd(valueHex,"8000");

            if (!"0".equals(markPrefix)){
                //最高位是1 为负值
                rawValue = -rawValue;
            }

            //查询原始code  数据
            DeviceProperty deviceProperty = DBUtil.getPropertyByCode(ewProtocolResult.getDeviceType(), ewProtocolResult.getPrefixCode());
            if (ObjectUtil.isNotNull(deviceProperty)){
                DeviceProperty copy = DeviceProperty.getCopy(deviceProperty);
                ewProtocolResult.setPropertyId(copy.getId());
                // Limit-value properties keep the integer; others are divided by divideValue, so
                // -5 with 10 becomes "-0.5". A missing property leads to null.
                if (Objects.equals(ConfigLimitTypeEnum.LIMIT_VALUE.getCode(), copy.getConfigLimitType())){
                    ewProtocolResult.setValue(String.valueOf(rawValue));
                }else {
                    ewProtocolResult.setValue(String.valueOf(rawValue/Float.parseFloat(String.valueOf(copy.getDivideValue()))));
                }
                return new Pair<>(ewProtocolResult,copy);
            }
        }
        return null;
    }

    /**
     * endIndex is inclusive; with encoding the hex is turned back into trimmed text, otherwise it
     * is returned as uppercase hex.
     */
    private static String getStrInByteArrayByIndex(byte[] bytes,int startIndex,int endIndex,boolean encoding) {
        StringBuilder sb = new StringBuilder();
        for (int i = startIndex; i <= endIndex; i++) {
            sb.append(byte2HexString(bytes[i]));
        }
        if (encoding){
            return hexStr2Str(sb.toString());
        }
        return sb.toString().trim();
    }

    /**
     * deviceId and dataCode are appended unchecked, so they must already be 8 and 4 hex digits to
     * give the 20-byte layout that decodeBytes2Dto reads.
     */
    public static String encodeDeviceConfigCommand(String deviceType, String dataCode, String deviceId, Integer value) {
        StringBuilder command = new StringBuilder();
        command.append(EwByteUtil.bytes2HexString(("E").getBytes()));
        StringBuilder stringBuilder = new StringBuilder(deviceType);
        if (deviceType.length() < DEVICE_TYPE_LENGTH) {
            for (int i = 0; i < DEVICE_TYPE_LENGTH - deviceType.length(); i++) {
                stringBuilder.append(" ");
            }
        }
        command.append(EwByteUtil.bytes2HexString(stringBuilder.toString().getBytes()));
        command.append(deviceId);
        command.append(dataCode);
        // -5 becomes "5", is padded to "0005", and XOR with 8000 then sets the top bit, giving
        // "8005".
        String hexValue = Integer.toHexString(Math.abs(value));
        if (hexValue.length() < 4) {
            for (int i = hexValue.length(); i < 4; i++) {
                hexValue = "0" + hexValue;
            }
        }
        if (value < 0) {
            hexValue = EwByteUtil.xor(hexValue, "8000");
        }
        command.append(hexValue);
        String checksum = xorEwHexStr(command.toString().toUpperCase());
        command.append(checksum);
        return command.toString().toUpperCase();
    }


    /**
     * Prints one command for manual checking; value 0 fills the value field with "0000".
     */
    public static void main(String[] args) {
        String res = EwByteUtil.encodeDeviceConfigCommand("330LAN", "0021", "79286F03", 0);
        System.out.println(res);
    }


    // 字符数组
    private static final char[] CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
            'F'};

    /**
     * 将字节数组转换为16进制字符串
     *
     * @param bs 字节数组
     * @return 16进制字符串
     */
    public static String bytes2HexString(byte[] bs) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            // Masking after the shift keeps negative bytes in range, so (byte) -1 gives "FF".
            sb.append(CHARS[(b >> 4) & 0x0F]).append(CHARS[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 异或运算
     *
     * @param hexStr 数据
     * @return 异或后大小
     */
    private static String xorEwHexStr(String hexStr) {
        byte[] bytes = toByteArray(hexStr);
        String value = "";
        // XORs every byte but the first, so the leading "E" byte is left out: for bytes E0 12 34
        // the result is 12 XOR 34 = 26. Fewer than three bytes leave it empty.
        for (int i = 1; i < bytes.length - 1; i++) {
            if (i == 1) {
                value = EwByteUtil.xor(EwByteUtil.byte2HexString(bytes[i]), EwByteUtil.byte2HexString(bytes[i + 1]));
            } else {
                value = EwByteUtil.xor(value, EwByteUtil.byte2HexString(bytes[i + 1]));
            }
        }
        // A one-digit result such as "7" is padded to "07".
        return value.length() == 1 ? "0" + value : value;
    }

    private static String hexStr2Str(String hexStr) {
        String str = "0123456789ABCDEF";
        char[] hexs = hexStr.toUpperCase().toCharArray();
        // Each hex pair becomes one byte and an odd last digit is ignored; trim() removes the
        // device type's space padding.
        byte[] bytes = new byte[hexStr.length() / 2];
        int n;
        for (int i = 0; i < bytes.length; i++) {
            n = str.indexOf(hexs[2 * i]) * 16;
            n += str.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        return new String(bytes).trim();
    }

    private static String hexStr2Str(byte b) {
        return hexStr2Str(byte2HexString(b));
    }


    private static String byte2HexString(byte b) {
        return String.format("%02x", b).toUpperCase();
    }

    /**
     * 将16进制字符串转换为byte[]
     *
     * @param str 16进制字符串
     * @return byte数组
     */
    public static byte[] toByteArray(String str) {
        byte[] byteArray = new byte[str.length() / 2];
        String s = str.toLowerCase();
        // Inverse of bytes2HexString: j steps twice per byte, reading the high digit and then the
        // low digit.
        for (int i = 0, j = 0; i < byteArray.length; i++, j++) {
            int a = Character.digit(s.charAt(j), 16) & 0xff;
            int b = Character.digit(s.charAt(++j), 16) & 0xff;
            byteArray[i] = (byte) (a << 4 | b);
        }
        return byteArray;
    }

    private static String xor(String strA, String strB) {
        // Both operands are padded to 16 binary digits and compared bit by bit; equal inputs give
        // "0".
        String a = Integer.toBinaryString(Integer.valueOf(strA, 16));
        String b = Integer.toBinaryString(Integer.valueOf(strB, 16));
        if (a.length() != 16) {
            for (int i = a.length(); i < 16; i++) {
                a = "0" + a;
            }
        }
        if (b.length() != 16) {
            for (int i = b.length(); i < 16; i++) {
                b = "0" + b;
            }
        }
        String t = "";
        for (int i = 0; i < a.length(); ++i) {
            if (b.charAt(i) == a.charAt(i)) {
                t += "0";
            } else {
                t += "1";
            }
        }
        return Integer.toHexString(Integer.parseInt(t, 2));
    }

    private static String xAnd(String strA, String strB) {
        // Same padding with AND: xAnd("0005", "8000") gives "0", the string decodeBytes2Dto tests
        // for a positive value.
        String a = Integer.toBinaryString(Integer.valueOf(strA, 16));
        String b = Integer.toBinaryString(Integer.valueOf(strB, 16));
        if (a.length() != 16) {
            for (int i = a.length(); i < 16; i++) {
                a = "0" + a;
            }
        }
        if (b.length() != 16) {
            for (int i = b.length(); i < 16; i++) {
                b = "0" + b;
            }
        }
        String t = "";
        for (int i = 0; i < a.length(); ++i) {
            if (b.charAt(i) == '1' && '1' == a.charAt(i)) {
                t += "1";
            } else {
                t += "0";
            }
        }
        return Integer.toHexString(Integer.parseInt(t, 2));
    }

    /**
     * Each of these builds a command with value 0 and a fixed data code and converts the hex to
     * bytes; an 8-digit deviceId gives 20 bytes.
     */
    public static byte[] getSyncPropertyCode(String deviceType,String deviceId) {
        return toByteArray(encodeDeviceConfigCommand(deviceType, "1003", deviceId, 0));
    }

    public static byte[] getConnectCode(String deviceType, String deviceId) {
        return toByteArray(encodeDeviceConfigCommand(deviceType, "1001", deviceId, 0));
    }

    public static byte[] getDisConnectCode(String deviceType, String deviceId) {
        return toByteArray(encodeDeviceConfigCommand(deviceType, "1002", deviceId, 0));
    }

}
