/*
 * Tests the map.internal binder proxies and stubs without a remote process, by routing each proxy
 * call through Host, an in-process Binder. Host checks the interface token, records the
 * transaction code and lets the test's Answer read the arguments or write the result. Each proxy
 * test builds a Host, calls the proxy, then compares the recorded codes and the values that
 * crossed the parcel. Host writes the no-exception header before the Answer runs, so an Answer
 * that reports a failure must rewind the reply first. The stub tests go the other way: they
 * marshal a parcel by hand and call transact on a listener stub.
 */
package map.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Dot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// These classes need no start-up of the app, so the plain Application hosts them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapProxiesTest {
    /**
     * Joined with an interface name, this forms the token that MarkerStub.asInterface and
     * FeatureProxy must write, since neither is given a descriptor; proxies that take a descriptor
     * get short arbitrary strings instead.
     */
    private static final String MODEL = "com.google.android.gms.maps.model.internal.";

    /**
     * Runs after Host has consumed the token and written the no-exception header, so data is
     * positioned at the first argument and anything written to reply follows that header.
     */
    interface Answer {
        void answer(int code, Parcel data, Parcel reply);
    }

    /** Stand-in for the remote map host: checks the token, keeps the call's code and lets the test answer. */
    static final class Host extends Binder {
        final String descriptor;
        final Answer answer;
        /**
         * Transact on a local Binder calls onTransact on the caller's thread, so this list is in
         * call order, one entry per transaction.
         */
        final List<Integer> codes = new ArrayList<>();

        Host(String descriptor, Answer answer) {
            this.descriptor = descriptor;
            this.answer = answer;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws if the proxy wrote a different token, which fails the test; it also moves
            // data past the token.
            data.enforceInterface(descriptor);
            codes.add(code);
            reply.writeNoException();
            answer.answer(code, data, reply);
            // Returning true marks the code as handled, so the proxy goes on to read the reply.
            return true;
        }
    }

    @Test
    public void markerProxyWritesArgumentsInOrderAndReadsPosition() throws Exception {
        // Arrays let the lambda hand the read arguments back to the test method.
        float[] anchor = new float[2];
        Host host = new Host(MODEL + "IMarkerDelegate", (code, data, reply) -> {
            // Only setAnchor's transaction carries floats; every other code is answered with a
            // position, here getPosition's 0x4.
            if (code == 0x13) {
                anchor[0] = data.readFloat();
                anchor[1] = data.readFloat();
            } else {
                ParcelUtils.writeParcelable(reply, new LatLng(41.0, 29.0));
            }
        });
        IMarkerDelegate marker = MarkerStub.asInterface(host);
        marker.setAnchor(0.1f, 0.9f);
        assertEquals(new LatLng(41.0, 29.0), marker.getPosition());
        // Exactly two codes, in call order, shows that each proxy method makes one transaction.
        assertEquals(Arrays.asList(0x13, 0x4), host.codes);
        // A zero delta works because floats cross a parcel unchanged; comparing both slots also
        // checks that x is written before y.
        assertEquals(0.1f, anchor[0], 0f);
        assertEquals(0.9f, anchor[1], 0f);
    }

    @Test
    public void markerAsInterfacePicksLocalObjectOrProxy() {
        // A null binder gives null rather than a proxy.
        assertNull(MarkerStub.asInterface(null));
        Binder local = new Binder();
        IMarkerDelegate delegate = new MarkerProxy(local, "x");
        // attachInterface makes the binder's local lookup return delegate for this token, so
        // asInterface returns it unwrapped; a bare Binder has nothing attached and gets wrapped in
        // a MarkerProxy.
        local.attachInterface(delegate, MODEL + "IMarkerDelegate");
        assertSame(delegate, MarkerStub.asInterface(local));
        assertTrue(MarkerStub.asInterface(new Binder()) instanceof MarkerProxy);
    }

    @Test
    public void polylineProxy2SendsPointsAndReadsThemBack() throws Exception {
        // Holds the points between the set and get transactions, acting as the host's state.
        Parcel stored = Parcel.obtain();
        Host host = new Host("p2", (code, data, reply) -> {
            if (code == 3) {
                stored.writeTypedList(data.createTypedArrayList(LatLng.CREATOR));
            } else {
                // The write left the position at the end; without rewinding, createTypedArrayList
                // would read nothing.
                stored.setDataPosition(0);
                reply.writeTypedList(stored.createTypedArrayList(LatLng.CREATOR));
            }
        });
        PolylineProxy2 polyline = new PolylineProxy2(host, "p2");
        List<LatLng> points = Arrays.asList(new LatLng(1, 2), new LatLng(3, 4));
        polyline.setPoints(points);
        assertEquals(points, polyline.getPoints());
        assertEquals(Arrays.asList(3, 4), host.codes);
    }

    @Test
    public void polylineProxyReadsPattern() throws Exception {
        // Every code gets a one-element list, so the recorded 0x16 shows which code getPattern
        // uses.
        Host host = new Host("p", (code, data, reply) -> reply.writeTypedList(Arrays.asList(new Dot())));
        ArrayList pattern = new PolylineProxy(host, "p").getPattern();
        assertEquals(Arrays.asList(0x16), host.codes);
        assertEquals(1, pattern.size());
        assertTrue(pattern.get(0) instanceof PatternItem);
    }

    @Test
    public void polygonProxySendsStrokePatternAndHolesAsTaggedLists() throws Exception {
        List<Object> sent = new ArrayList<>();
        // readList reads the writeList form, where each element carries its type, and appends to
        // sent; after both calls sent holds the pattern's Dot, then the hole.
        Host host = new Host("pg", (code, data, reply) -> data.readList(sent, PatternItem.class.getClassLoader()));
        PolygonProxy polygon = new PolygonProxy(host, "pg");
        polygon.setStrokePattern(Arrays.asList(new Dot()));
        List<List<LatLng>> holes = Arrays.asList(Arrays.asList(new LatLng(1, 2), new LatLng(3, 4)));
        polygon.setHoles(holes);
        assertEquals(Arrays.asList(5, 25), host.codes);
        // One pattern item plus one hole gives 2; the hole arrives as one element equal to its
        // point list.
        assertEquals(2, sent.size());
        assertEquals(holes.get(0), sent.get(1));
    }

    @Test
    public void groundOverlayProxySendsDimensionsAndReadsBounds() throws Exception {
        LatLngBounds bounds = new LatLngBounds(new LatLng(1, 2), new LatLng(3, 4));
        float[] size = new float[2];
        Host host = new Host("g", (code, data, reply) -> {
            // setDimensions sends width then height; any other code, here getBounds' 10, is
            // answered with the bounds.
            if (code == 6) {
                size[0] = data.readFloat();
                size[1] = data.readFloat();
            } else {
                ParcelUtils.writeParcelable(reply, bounds);
            }
        });
        GroundOverlayProxy overlay = new GroundOverlayProxy(host, "g");
        overlay.setDimensions(20f, 10f);
        assertEquals(bounds, overlay.getBounds());
        assertEquals(Arrays.asList(6, 10), host.codes);
        assertEquals(20f, size[0], 0f);
        assertEquals(10f, size[1], 0f);
    }

    @Test
    public void tileOverlayProxyReadsZoomBounds() throws Exception {
        // Code 1 answers 3 and any other code 18, so the asserts show getMinZoom uses code 1 and
        // getMaxZoom a different one.
        Host host = new Host("t", (code, data, reply) -> reply.writeInt(code == 1 ? 3 : 18));
        TileOverlayProxy tiles = new TileOverlayProxy(host, "t");
        assertEquals(3, tiles.getMinZoom());
        assertEquals(18, tiles.getMaxZoom());
    }

    @Test
    public void infoWindowProxyReadsTextsAndSendsListener() throws Exception {
        IBinder[] listener = new IBinder[1];
        Host host = new Host("i", (code, data, reply) -> {
            // Code 3 carries the click listener's binder; code 6 is answered with the title and
            // any other code with the snippet.
            if (code == 3) {
                listener[0] = data.readStrongBinder();
            } else {
                reply.writeString(code == 6 ? "title" : "snippet");
            }
        });
        InfoWindowProxy window = new InfoWindowProxy(host, "i");
        assertEquals("title", window.getTitleText());
        assertEquals("snippet", window.getSnippetText());
        Binder clicks = new Binder();
        window.setOnInfoWindowClickListener(() -> clicks);
        // In-process, readStrongBinder gives back the very object the proxy wrote, so identity
        // shows the listener's own binder was sent.
        assertSame(clicks, listener[0]);
    }

    @Test
    public void bitmapDescriptorFactoryProxyReturnsTheHostsWrapper() throws Exception {
        String[] asset = new String[1];
        Host host = new Host("b", (code, data, reply) -> {
            // Read without checking the code, since fromAsset is the only call.
            asset[0] = data.readString();
            reply.writeStrongBinder(ObjectWrapper.wrap("icon").asBinder());
        });
        // unwrap works on the returned wrapper because the reply's binder is the host's own
        // ObjectWrapper, so "icon" comes back as the same object.
        Object icon = ObjectWrapper.unwrap(new BitmapDescriptorFactoryProxy(host, "b").fromAsset("pin.png"));
        assertEquals(Arrays.asList(3), host.codes);
        assertEquals("pin.png", asset[0]);
        assertEquals("icon", icon);
    }

    @Test
    public void featureProxyReadsPropertiesAndId() throws Exception {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("name", "store");
        Host host = new Host(MODEL + "IFeatureDelegate", (code, data, reply) -> {
            if (code == 5) {
                // Code 5 answers with the map; any other code, here getFeatureId's 2, gets "f1".
                reply.writeMap(properties);
            } else {
                reply.writeString("f1");
            }
        });
        FeatureProxy feature = new FeatureProxy(host);
        assertEquals(properties, feature.getProperties());
        assertEquals("f1", feature.getFeatureId());
        assertEquals(Arrays.asList(5, 2), host.codes);
    }

    @Test
    public void flagsProxyReadsBothFlags() throws Exception {
        // Code 1 answers 1 (true) and any other code 0 (false), so isEnabled must use code 1 and
        // isVisible another.
        Host host = new Host("fl", (code, data, reply) -> reply.writeInt(code == 1 ? 1 : 0));
        FlagsProxy flags = new FlagsProxy(host, "fl");
        assertTrue(flags.isEnabled());
        assertEquals(false, flags.isVisible());
    }

    @Test
    public void featureClickStubDispatchesIncomingCall() throws Exception {
        List<OverlayProxy> clicks = new ArrayList<>();
        FeatureClickListenerStub listener = new FeatureClickListenerStub() {
            @Override
            public void onFeatureClick(OverlayProxy event) {
                clicks.add(event);
            }
        };
        Binder event = new Binder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token must match the stub's descriptor, or the stub rejects the call.
        data.writeInterfaceToken(MODEL + "IOnFeatureClickListener");
        data.writeStrongBinder(event);
        // transact on a local stub runs its onTransact directly, so onFeatureClick has run when
        // this returns.
        assertTrue(listener.transact(1, data, reply, 0));
        // Throws if the stub wrote an exception into the reply; here none is expected.
        reply.readException();
        assertEquals(1, clicks.size());
        // The OverlayProxy handed to the listener wraps the incoming binder, so asBinder returns
        // the same object.
        assertSame(event, clicks.get(0).asBinder());
        // An unknown code returns false, and the listener is not called again.
        assertEquals(false, listener.transact(2, marshalled(MODEL + "IOnFeatureClickListener"), reply, 0));
    }

    @Test
    public void featureClickStubRejectsTrailingData() throws Exception {
        List<OverlayProxy> clicks = new ArrayList<>();
        FeatureClickListenerStub listener = new FeatureClickListenerStub() {
            @Override
            public void onFeatureClick(OverlayProxy event) {
                clicks.add(event);
            }
        };
        Parcel data = marshalled(MODEL + "IOnFeatureClickListener");
        data.writeStrongBinder(null);
        // A trailing int after the null binder leaves unread data in the parcel.
        data.writeInt(7);
        Parcel reply = Parcel.obtain();
        listener.transact(1, data, reply, 0);
        // The stub reports the leftover data as a BadParcelableException in the reply rather than
        // throwing from transact, and onFeatureClick is never called.
        assertThrows(BadParcelableException.class, reply::readException);
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void remoteFailureIsRethrownToTheCaller() {
        Host host = new Host("fl", (code, data, reply) -> {
            // Host has already written the no-exception header; rewinding lets the exception
            // header overwrite it.
            reply.setDataPosition(0);
            reply.writeException(new IllegalStateException("map gone"));
        });
        // The proxy's readException rethrows the remote exception as the same type on the caller's
        // thread.
        assertThrows(IllegalStateException.class, () -> new FlagsProxy(host, "fl").isVisible());
    }

    /**
     * Gives a parcel holding only the token, so callers append the arguments they want to test.
     */
    private static Parcel marshalled(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
