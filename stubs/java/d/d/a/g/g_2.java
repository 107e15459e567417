/*
 * Stand-in for the image loader's request options (shrunk name g.g_2). a_5 holds a bit for each
 * option that is set. When v (auto clone) is on, a change goes to a clone; t locks the options.
 */
package d.d.a.g;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

import d.d.a.c.b.p;
import d.d.a.c.k;
import d.d.a.c.m;
import d.d.a.j_2;

public class g_2 implements Cloneable {
    public int a_5;
    public float b = 1.0F;          // size multiplier
    public p c;                     // disk-cache strategy
    public j_2 d_4 = j_2.NORMAL;    // priority
    public Drawable e;              // error drawable, or its id f
    public int f;
    public Drawable g;              // placeholder, or its id h
    public int h;
    public boolean i = true;        // memory cache on
    public int j = -1;              // override height and width
    public int k = -1;
    public d.d.a.c.g_2 l;           // signature
    public boolean m;               // transformation required
    public boolean n = true;        // transformation allowed
    public Drawable o;              // fallback, or its id p_2
    public int p_2;
    public k q = new k();
    public Map<Class<?>, m> r = new HashMap<>();
    public Class<?> s = Object.class;
    public boolean t;               // locked
    public Resources.Theme u;
    public boolean v;               // auto clone
    public boolean w;
    public boolean x;
    public boolean y = true;
    public boolean z;

    public static boolean a(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public g_2 c() {
        if (t) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        return this;
    }

    @Override
    public g_2 clone() {
        try {
            g_2 copy = (g_2) super.clone();
            copy.q = new k();
            copy.q.a(q);
            copy.r = new HashMap<>(r);
            copy.t = false;
            copy.v = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public g_2 b() {
        t = true;
        return this;
    }

    public g_2 a() {
        if (t && !v) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        v = true;
        return b();
    }

    public g_2 b(boolean flag) {
        if (v) return clone().b(flag);
        z = flag;
        a_5 |= 0x100000;
        return c();
    }

    /**
     * Any value is kept; Glide throws IllegalArgumentException for a multiplier below 0 or above
     * 1.
     */
    public g_2 a(float sizeMultiplier) {
        if (v) return clone().a(sizeMultiplier);
        b = sizeMultiplier;
        a_5 |= 2;
        return c();
    }

    public g_2 b(int width, int height) {
        if (v) return clone().b(width, height);
        k = width;
        j = height;
        a_5 |= 0x200;
        return c();
    }

    /**
     * A null strategy is kept, as are a null priority, signature or resource class below; Glide
     * rejects null for each with a not-null check.
     */
    public g_2 a(p diskCacheStrategy) {
        if (v) return clone().a(diskCacheStrategy);
        c = diskCacheStrategy;
        a_5 |= 4;
        return c();
    }

    public g_2 a(j_2 priority) {
        if (v) return clone().a(priority);
        d_4 = priority;
        a_5 |= 8;
        return c();
    }

    public g_2 a(boolean skip) {
        if (v) return clone().a(skip);
        i = !skip;
        a_5 |= 0x100;
        return c();
    }

    public g_2 a(d.d.a.c.g_2 signature) {
        if (v) return clone().a(signature);
        l = signature;
        a_5 |= 0x400;
        return c();
    }

    public g_2 a(Class resourceClass) {
        if (v) return clone().a(resourceClass);
        s = resourceClass;
        a_5 |= 0x1000;
        return c();
    }

    public g_2 a(m transformation) {
        return a(transformation, true);
    }

    public g_2 a(m transformation, boolean required) {
        if (v) return clone().a(transformation, required);
        // Only the Bitmap entry is set; Glide's transform also sets entries for Drawable,
        // BitmapDrawable and GIF resources.
        r.put(Bitmap.class, transformation);
        a_5 |= 0x800 | 0x10000;
        n = true;
        y = false;
        if (required) {
            a_5 |= 0x20000;
            m = true;
        }
        return c();
    }

    /** Takes each option that is set on other; these are the ones that this stand-in sets. */
    public g_2 a(g_2 other) {
        if (v) return clone().a(other);
        int set = other.a_5;
        if (a(set, 2)) b = other.b;
        if (a(set, 4)) c = other.c;
        if (a(set, 8)) d_4 = other.d_4;
        if (a(set, 0x100)) i = other.i;
        if (a(set, 0x200)) { k = other.k; j = other.j; }
        if (a(set, 0x400)) l = other.l;
        if (a(set, 0x800)) { r.putAll(other.r); y = other.y; }
        if (a(set, 0x1000)) s = other.s;
        if (a(set, 0x10000)) n = other.n;
        if (a(set, 0x20000)) m = other.m;
        if (a(set, 0x100000)) z = other.z;
        a_5 |= set;
        q.a(other.q);
        return c();
    }
}
