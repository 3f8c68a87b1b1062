/*
 * Kotlin function reference that calls attemptToSendAccountRequest on the AccountFragment held as
 * its receiver, so a retry can be posted to a TaskQueue; invoke returns Unit.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AttemptSendAccountRequest extends FunctionReferenceImpl implements Function0 {

	@Override
	public final Object invoke() {

		((AccountFragment) receiver).attemptToSendAccountRequest();

		return Unit.INSTANCE;
	}

	public AttemptSendAccountRequest(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
