/*
 * Holds a native ad's request, its response and the state machine that tracks its lifecycle as one
 * immutable value. The constructor rejects null for any of the three, and equality, hashing and
 * the string form are each built from all three fields together.
 */
package com.smaato.sdk.nativead;

import androidx.annotation.NonNull;

import com.smaato.sdk.ad.StateMachine;

final class NativeAdImpl extends NativeAd {

    private final NativeAdRequest request;
    private final NativeAdResponse response;
    private final StateMachine<NativeAd.Event, NativeAd.State> states;

    /**
     * Checks request, then response, then states, so the NullPointerException message names the
     * first null argument; a fully built instance never holds null.
     */
    NativeAdImpl(NativeAdRequest request, NativeAdResponse response, StateMachine<NativeAd.Event, NativeAd.State> states) {
        if (request == null) {
            throw new NullPointerException("Null request");
        } else {
            this.request = request;
            if (response == null) {
                throw new NullPointerException("Null response");
            } else {
                this.response = response;
                if (states == null) {
                    throw new NullPointerException("Null states");
                } else {
                    this.states = states;
                }
            }
        }
    }

    /**
     * Equal to any NativeAd, not only this class, whose request(), response() and states() are
     * each equal to this one's.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof NativeAd) {
            NativeAd that = (NativeAd) o;
            return this.request.equals(that.request()) && this.response.equals(that.response()) && this.states.equals(that.states());
        } else {
            return false;
        }
    }

    /**
     * Folds the three hashes by multiply-then-XOR starting from 1, so after the first round h is
     * 1000003 ^ request.hashCode(); int overflow simply wraps.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.request.hashCode();
        h *= 1000003;
        h ^= this.response.hashCode();
        h *= 1000003;
        h ^= this.states.hashCode();
        return h;
    }

    @NonNull
    public NativeAdRequest request() {
        return this.request;
    }

    @NonNull
    NativeAdResponse response() {
        return this.response;
    }

    @NonNull
    StateMachine<NativeAd.Event, NativeAd.State> states() {
        return this.states;
    }

    public String toString() {
        return "NativeAd{request=" + this.request + ", response=" + this.response + ", states=" + this.states + "}";
    }

}
