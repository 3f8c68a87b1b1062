// Stands in for the camera library's capture-result check (androidx.camera, not served); kind
// selects what it checks.
package coreimpl;

public final class CollectionExtensions {
    public final int kind;

    public CollectionExtensions(int kind) {
        this.kind = kind;
    }
}
