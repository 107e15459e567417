/*
 * Option set whose setters share one pattern. Once v is set by a(), a setter applies itself to a
 * clone and returns that, leaving this object unchanged. Otherwise it stores the value, ORs a bit
 * into a_5 to record that the option was set, calls c() and returns this. The merge a(g_2) reads
 * those bits to copy only options the other object set. Each result is cast back to
 * GlideRequestOptions, so chains keep this type.
 */
package app.glide;

import app.common.AppGlobals;

import d.d.a.c.b.p;
import d.d.a.c.m;
import d.d.a.g.g_2;
import d.d.a.j_2;

public final class GlideRequestOptions extends g_2 implements Cloneable {
    @Override
    public g_2 b(boolean flag) {
        g_2 result;
        if (v) {
            result = clone().b(flag);
        } else {
            this.z = flag;
            // The merge copies z only when this bit, 1048576, is present.
            a_5 |= 0x100000;
            c();
            result = this;
        }
        return (GlideRequestOptions) result;
    }

    @Override
    public g_2 clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public g_2 a(float sizeMultiplier) {
        g_2 result;
        if (v) {
            result = clone().a(sizeMultiplier);
        } else {
            // Values outside 0 to 1 throw, so 1.5 is rejected while 0 and 1 are accepted.
            if (sizeMultiplier < 0.0F || sizeMultiplier > 1.0F) {
                throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
            }
            this.b = sizeMultiplier;
            a_5 |= 2;
            c();
            result = this;
        }
        return (GlideRequestOptions) result;
    }

    @Override
    public g_2 b(int width, int height) {
        g_2 result;
        if (v) {
            result = clone().b(width, height);
        } else {
            this.k = width;
            j = height;
            // Width and height share the one bit 0x200, and the merge copies them together.
            a_5 |= 0x200;
            c();
            result = this;
        }
        return (GlideRequestOptions) result;
    }

    @Override
    public g_2 a(p diskCacheStrategy) {
        g_2 result;
        if (v) {
            result = clone().a(diskCacheStrategy);
        } else {
            AppGlobals.checkNotNull(diskCacheStrategy, "Argument must not be null");
            this.c = diskCacheStrategy;
            a_5 |= 4;
            c();
            result = this;
        }
        return (GlideRequestOptions) result;
    }

    @Override
    public g_2 b() {
        // Sets t with no check of v and returns this; a() calls it after setting v.
        t = true;
        return this;
    }

    @Override
    public g_2 a(j_2 priority) {
        g_2 result;
        if (v) {
            result = clone().a(priority);
        } else {
            AppGlobals.checkNotNull(priority, "Argument must not be null");
            this.d_4 = priority;
            a_5 |= 8;
            c();
            result = this;
        }
        return (GlideRequestOptions) result;
    }

    @Override
    public g_2 a(boolean skip) {
        g_2 result;
        if (v) {
            result = clone().a(skip);
        } else {
            // Stored inverted: a(true) leaves i false.
            i = !skip;
            a_5 |= 0x100;
            c();
            result = this;
        }
        return (GlideRequestOptions) result;
    }

    @Override
    public g_2 a(d.d.a.c.g_2 signature) {
        g_2 result;
        if (v) {
            result = clone().a(signature);
        } else {
            AppGlobals.checkNotNull(signature, "Argument must not be null");
            this.l = signature;
            a_5 |= 0x400;
            c();
            result = this;
        }
        return (GlideRequestOptions) result;
    }

    @Override
    public g_2 a(Class resourceClass) {
        g_2 result;
        if (v) {
            result = clone().a(resourceClass);
        } else {
            AppGlobals.checkNotNull(resourceClass, "Argument must not be null");
            this.s = resourceClass;
            a_5 |= 0x1000;
            c();
            result = this;
        }
        return (GlideRequestOptions) result;
    }

    @Override
    public g_2 a(m transformation) {
        // Delegates to the two-argument a with true.
        return (GlideRequestOptions) a(transformation, true);
    }

    /**
     * Copies every option that is set on {@code other} into these options.
     */
    @Override
    public final GlideRequestOptions a(g_2 other) {
        g_2 result;
        if (v) {
            result = clone().a(other);
        } else {
            // Each check tests other's a_5 for one option bit, so only options other set overwrite
            // these. The bit values match the setters: 2 for b, 4 for c, 8 for d_4, 256 for i, 512
            // for k and j, 1024 for l, 4096 for s.
            if (g_2.a(other.a_5, 2)) {
                b = other.b;
            }
            if (g_2.a(other.a_5, 262144)) {
                w = other.w;
            }
            if (g_2.a(other.a_5, 1048576)) {
                z = other.z;
            }
            if (g_2.a(other.a_5, 4)) {
                c = other.c;
            }
            if (g_2.a(other.a_5, 8)) {
                d_4 = other.d_4;
            }
            if (g_2.a(other.a_5, 16)) {
                e = other.e;
                // e and f exclude each other: taking e zeroes f and clears bit 0x20, and bit 32
                // below does the reverse. Bits 64/128 pair g with h, and 8192/16384 pair o with
                // p_2, the same way. Example: if other has only 32 set, f is copied, e becomes
                // null and 0x10 is cleared.
                f = 0;
                a_5 &= ~0x20;
            }
            if (g_2.a(other.a_5, 32)) {
                f = other.f;
                e = null;
                a_5 &= ~0x10;
            }
            if (g_2.a(other.a_5, 64)) {
                g = other.g;
                h = 0;
                a_5 &= ~0x80;
            }
            if (g_2.a(other.a_5, 128)) {
                h = other.h;
                g = null;
                a_5 &= ~0x40;
            }
            if (g_2.a(other.a_5, 256)) {
                i = other.i;
            }
            if (g_2.a(other.a_5, 512)) {
                k = other.k;
                j = other.j;
            }
            if (g_2.a(other.a_5, 1024)) {
                l = other.l;
            }
            if (g_2.a(other.a_5, 4096)) {
                s = other.s;
            }
            if (g_2.a(other.a_5, 8192)) {
                o = other.o;
                p_2 = 0;
                a_5 &= ~0x4000;
            }
            if (g_2.a(other.a_5, 16384)) {
                p_2 = other.p_2;
                o = null;
                a_5 &= ~0x2000;
            }
            if (g_2.a(other.a_5, 32768)) {
                u = other.u;
            }
            if (g_2.a(other.a_5, 65536)) {
                n = other.n;
            }
            if (g_2.a(other.a_5, 131072)) {
                m = other.m;
            }
            if (g_2.a(other.a_5, 2048)) {
                // r is added into, not replaced, so entries here under other keys remain.
                r.putAll(other.r);
                y = other.y;
            }
            if (g_2.a(other.a_5, 524288)) {
                x = other.x;
            }
            // When n is false after copying, r is emptied, m becomes false, bits 0x800 and 0x20000
            // are cleared and y is set true.
            if (!n) {
                r.clear();
                a_5 &= ~0x800;
                m = false;
                a_5 &= ~0x20000;
                y = true;
            }
            // The OR runs after the clears above, so every bit other carries ends up set here.
            a_5 |= other.a_5;
            q.a(other.q);
            c();
            result = this;
        }
        return (GlideRequestOptions) result;
    }

    @Override
    public g_2 a() {
        // Throws only when t is set but v is not, as after b() without a(). A second a() call
        // passes because v is already true.
        if (t && !v) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        // Setting v makes later setters work on clones.
        v = true;
        return (GlideRequestOptions) b();
    }
}
