// Stands in for the camera library's CameraFilter: a rule a camera must meet to be chosen.
package z;

public interface o_2 {
    boolean accepts(int lensFacing);
}
