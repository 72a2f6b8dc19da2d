// Stand-in for Espressif's BlufiStatusResponse (not served by any registry): passed with
// onDeviceStatusResponse; the caller reads only the status code, so it carries nothing more.
package blufi.espressif.response;

public class BlufiStatusResponse {
}
