/*
 * Builds the player's state machine as an explicit transition table. Each addTransition call pairs
 * an event with a two-element list of source state and target state, and the builder starts from
 * the state given to the constructor. The table models a media-player lifecycle: set source,
 * prepare, play, pause, stop, complete, fail, reset and release. END is reached by RELEASE and has
 * no outgoing transition.
 */
package com.smaato.sdk.video.vast.player.system;

import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.player.VideoPlayerEvent;
import com.smaato.sdk.video.vast.player.VideoPlayerState;

import java.util.Arrays;

import static com.smaato.sdk.video.vast.player.VideoPlayerEvent.*;
import static com.smaato.sdk.video.vast.player.VideoPlayerState.*;
import static java.util.Arrays.asList;

public class VastPlayerStateMachineFactory {

    /**
     * Starting state of every machine built here; it is stored without a null check, so whatever
     * the constructor receives goes straight to the builder.
     */
    private final VideoPlayerState initialState;

    public VastPlayerStateMachineFactory(VideoPlayerState initialState) {
        this.initialState = initialState;
    }

    /**
     * Each call runs a fresh builder over the same table, so the initial state is the only input.
     * Resuming is its own state: START from PAUSED goes to RESUMED, not STARTED. RESUMED accepts
     * the same STOP, PAUSE and ON_COMPLETE moves as STARTED, but no START. STOPPED cannot START
     * again and must go back through PREPARE_ASYNC and ON_PREPARED. ON_ERROR reaches ERROR from
     * every state except ERROR and END, and ERROR is left only by RESET or RELEASE.
     */
    public final StateMachine<VideoPlayerEvent, VideoPlayerState> buildStateMachine() {
        // Example path: IDLE, SET_DATA_SOURCE to INITIALIZED, PREPARE_ASYNC to PREPARING,
        // ON_PREPARED to PREPARED, START to STARTED, PAUSE to PAUSED, START to RESUMED,
        // ON_COMPLETE to PLAYBACK_COMPLETED. RESET has no transition from IDLE.
        return new StateMachine.Builder<VideoPlayerEvent, VideoPlayerState>().setInitialState(initialState)

                .addTransition(SET_DATA_SOURCE, asList(IDLE, INITIALIZED))

                .addTransition(PREPARE_ASYNC, Arrays.asList(INITIALIZED, PREPARING))
                .addTransition(PREPARE_ASYNC, Arrays.asList(STOPPED, PREPARING))
                .addTransition(ON_PREPARED, Arrays.asList(PREPARING, PREPARED))

                .addTransition(START, asList(PREPARED, STARTED))
                .addTransition(STOP, asList(PREPARED, STOPPED))
                .addTransition(STOP, asList(PLAYBACK_COMPLETED, STOPPED))
                .addTransition(STOP, asList(STARTED, STOPPED))

                .addTransition(PAUSE, asList(STARTED, PAUSED))

                .addTransition(ON_COMPLETE, asList(STARTED, PLAYBACK_COMPLETED))

                // resumed
                .addTransition(STOP, asList(RESUMED, STOPPED))
                .addTransition(PAUSE, asList(RESUMED, PAUSED))
                .addTransition(ON_COMPLETE, asList(RESUMED, PLAYBACK_COMPLETED))

                // paused
                .addTransition(STOP, asList(PAUSED, STOPPED))
                .addTransition(START, asList(PAUSED, RESUMED))

                // error
                .addTransition(ON_ERROR, asList(IDLE, ERROR))
                .addTransition(ON_ERROR, asList(INITIALIZED, ERROR))
                .addTransition(ON_ERROR, asList(PREPARING, ERROR))
                .addTransition(ON_ERROR, asList(PREPARED, ERROR))
                .addTransition(ON_ERROR, asList(STARTED, ERROR))
                .addTransition(ON_ERROR, asList(RESUMED, ERROR))
                .addTransition(ON_ERROR, asList(PAUSED, ERROR))
                .addTransition(ON_ERROR, asList(STOPPED, ERROR))
                .addTransition(ON_ERROR, asList(PLAYBACK_COMPLETED, ERROR))

                // reset
                .addTransition(RESET, asList(ERROR, IDLE))
                .addTransition(RESET, asList(INITIALIZED, IDLE))
                .addTransition(RESET, asList(PREPARED, IDLE))
                .addTransition(RESET, asList(PREPARING, IDLE))
                .addTransition(RESET, asList(STARTED, IDLE))
                .addTransition(RESET, asList(RESUMED, IDLE))
                .addTransition(RESET, asList(STOPPED, IDLE))
                .addTransition(RESET, asList(PAUSED, IDLE))
                .addTransition(RESET, asList(PLAYBACK_COMPLETED, IDLE))

                // release
                .addTransition(RELEASE, asList(IDLE, END))
                .addTransition(RELEASE, asList(ERROR, END))
                .addTransition(RELEASE, asList(INITIALIZED, END))
                .addTransition(RELEASE, asList(PREPARED, END))
                .addTransition(RELEASE, asList(PREPARING, END))
                .addTransition(RELEASE, asList(STARTED, END))
                .addTransition(RELEASE, asList(RESUMED, END))
                .addTransition(RELEASE, asList(STOPPED, END))
                .addTransition(RELEASE, asList(PAUSED, END))
                .addTransition(RELEASE, asList(PLAYBACK_COMPLETED, END))
                .build();
    }
}
