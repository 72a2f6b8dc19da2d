// Stand-in for Espressif's BlufiScanResult (not served by any registry): named in a BlufiCallback
// method the stand-in client never calls (it asks the device for no Wi-Fi scan).
package blufi.espressif.response;

public class BlufiScanResult {
}
