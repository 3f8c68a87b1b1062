package app.screens;

import core.VoidResult;

import functions.Callback;

import reflect.MethodReference;

/**
 * Posted by AccountFragment for a delayed retry. invoke re-runs
 * attemptToSendAccountStartShiftRequest on the receiver fragment.
 */
public final class AttemptStartShiftRequest extends MethodReference implements Callback {

	@Override
	public final Object invoke() {

		((AccountFragment) receiver).attemptToSendAccountStartShiftRequest();

		return VoidResult.INSTANCE;
	}

	public AttemptStartShiftRequest(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
