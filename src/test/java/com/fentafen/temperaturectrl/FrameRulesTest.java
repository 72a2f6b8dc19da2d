package com.fentafen.temperaturectrl;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.bean.EwProtocolResult;
import com.fentafen.temperaturectrl.utils.DBUtil;
import com.fentafen.temperaturectrl.utils.EwByteUtil;

import cn.hutool.core.lang.Pair;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * EwByteUtil's Bluetooth frames against the device properties synced from the server into the store.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameRulesTest {

    private static Pair<EwProtocolResult, DeviceProperty> roundTrip(String code, int value) {
        // Encodes a write of value to code for device 79286F03 of type 330LAN, then decodes the
        // bytes. The result is null when no stored property of that type has the code.
        return EwByteUtil.decodeBytes2Dto(EwByteUtil.toByteArray(
                EwByteUtil.encodeDeviceConfigCommand("330LAN", code, "79286F03", value)));
    }

    @Test
    public void framesDecodeToTheStoredProperty() {
        server();
        // Properties arrive from the server into the store on another thread, hence the wait.
        DBUtil.syncDeviceProperty();
        waitUntil("stored properties", () -> !DBUtil.listDevicePropertyByType("330LAN").isEmpty());

        // signed and divided by divideValue (10)
        Pair<EwProtocolResult, DeviceProperty> frame = roundTrip("0021", -55);
        assertEquals("温度上限", frame.getValue().getName());
        assertEquals("201", frame.getKey().getPropertyId());
        assertEquals("79286F03", frame.getKey().getDeviceId());
        assertEquals("-5.5", frame.getKey().getValue());

        // a list of values keeps the raw integer
        frame = roundTrip("0023", 2);
        assertEquals("工作模式", frame.getValue().getName());
        assertEquals("2", frame.getKey().getValue());

        // No property of 330LAN has the code 0099.
        assertNull(roundTrip("0099", 5));
        // the same code as another device type's write code is still not a property of this type
        DeviceProperty other = new DeviceProperty();
        other.setId("900");
        other.setDeviceTypeId("OTHER");
        other.setWriteCode("0099");
        other.setDivideValue(1);
        Realm.getDefaultInstance().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(List.of(other)), () -> {
        }, e -> {
        });
        assertNull(roundTrip("0099", 5));
    }
}
