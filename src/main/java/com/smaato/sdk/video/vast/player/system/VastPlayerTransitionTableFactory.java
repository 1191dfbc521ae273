/*
 * Supplies, through the dependency-injection ClassFactory hook, a TransitionValidator that lists
 * for each player event the states in which it is allowed. The lists match the source states of
 * the transitions declared in VastPlayerStateMachineFactory, except that ON_ERROR has no entry
 * here.
 */
package com.smaato.sdk.video.vast.player.system;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.utils.TransitionValidator;
import com.smaato.sdk.video.vast.player.VideoPlayerEvent;
import com.smaato.sdk.video.vast.player.VideoPlayerState;

import java.util.Arrays;
import java.util.Collections;

import static com.smaato.sdk.video.vast.player.VideoPlayerEvent.*;
import static com.smaato.sdk.video.vast.player.VideoPlayerState.*;

public final class VastPlayerTransitionTableFactory implements ClassFactory {

    /**
     * The DiConstructor argument is not read, and the validator is returned as a plain Object.
     * RESET is allowed from every state listed for RELEASE except IDLE. No event lists END, and
     * STOPPED cannot take START, only PREPARE_ASYNC.
     */
    @Override
    public final Object get(DiConstructor constructor) {
        // maps each event to the states in which it is allowed
        return new TransitionValidator.Builder<VideoPlayerEvent, VideoPlayerState>()
                .addAllowedStates(SET_DATA_SOURCE, Collections.singletonList(IDLE))

                .addAllowedStates(PREPARE_ASYNC, Arrays.asList(INITIALIZED, STOPPED))
                .addAllowedStates(ON_PREPARED, Collections.singletonList(PREPARING))

                .addAllowedStates(PAUSE, Arrays.asList(STARTED, RESUMED))
                .addAllowedStates(START, Arrays.asList(PREPARED, PAUSED))

                .addAllowedStates(STOP, Arrays.asList(PREPARED, STARTED, RESUMED, PAUSED, PLAYBACK_COMPLETED))
                .addAllowedStates(ON_COMPLETE, Arrays.asList(STARTED, RESUMED))

                .addAllowedStates(RELEASE, Arrays.asList(IDLE, INITIALIZED, PREPARING,
                        PREPARED, STARTED, RESUMED, PAUSED, STOPPED, PLAYBACK_COMPLETED, ERROR))
                .addAllowedStates(RESET, Arrays.asList(INITIALIZED, PREPARING, PREPARED, STARTED,
                        RESUMED, PAUSED, STOPPED, PLAYBACK_COMPLETED, ERROR))
                .build();
    }
}
