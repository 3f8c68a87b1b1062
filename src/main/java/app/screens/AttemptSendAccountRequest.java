package app.screens;

import core.VoidResult;

import functions.Callback;

import reflect.MethodReference;

/**
 * Posted by AccountFragment for a delayed retry. invoke re-runs attemptToSendAccountRequest on the
 * receiver fragment.
 */
public final class AttemptSendAccountRequest extends MethodReference implements Callback {

	@Override
	public final Object invoke() {

		((AccountFragment) receiver).attemptToSendAccountRequest();

		return VoidResult.INSTANCE;
	}

	public AttemptSendAccountRequest(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
