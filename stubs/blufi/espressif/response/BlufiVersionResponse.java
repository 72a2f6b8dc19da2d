// Stand-in for Espressif's BlufiVersionResponse (not served by any registry): named in a
// BlufiCallback method the stand-in client never calls (it asks the device for no version).
package blufi.espressif.response;

public class BlufiVersionResponse {
}
