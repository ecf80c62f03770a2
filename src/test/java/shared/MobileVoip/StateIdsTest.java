/*
 * Uses reflection to check that every state enum's parse inverts its getId. It also checks how
 * each parse treats an id that matches no constant: the first eight enums throw
 * InvalidParameterException and the last three give null.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;

import org.junit.Test;

public class StateIdsTest
{
	/** parse(getId(x)) is x for every constant; unknownId throws or gives null as parse is written. */
	private static void check(Class<? extends Enum<?>> type, int unknownId, boolean throwsOnUnknown) throws Exception
	{
		// getMethod finds only public methods, and parse is called with a null target, so it must
		// be static.
		Method getId = type.getMethod("getId");
		Method parse = type.getMethod("parse", int.class);
		for (Enum<?> constant : type.getEnumConstants())
		{
			// invoke boxes the id that getId returns and unboxes it for parse's int parameter.
			assertEquals(constant, parse.invoke(null, getId.invoke(constant)));
		}
		try
		{
			// Reflection wraps anything parse throws in an InvocationTargetException, which is why
			// the catch checks the cause.
			Object parsed = parse.invoke(null, unknownId);
			if (throwsOnUnknown)
			{
				// fail throws an AssertionError, which is not caught below, so the test fails when
				// parse returns instead of throwing.
				fail(type.getSimpleName() + ".parse(" + unknownId + ") gave " + parsed);
			}
			assertNull(parsed);
		}
		catch (InvocationTargetException e)
		{
			// Rethrows any other exception, and any throw at all from a parse expected to return
			// null.
			if (!throwsOnUnknown || !(e.getCause() instanceof InvalidParameterException))
			{
				throw e;
			}
		}
	}

	@Test
	public void parseInvertsGetIdAndHandlesUnknownIds() throws Exception
	{
		// Each second argument must match no constant's id, or the unknown-id part of check fails.
		check(VCCBControl.EVCCBState.class, 5, true);
		check(BlueToothControlActivity.EButtonState.class, 4, true);
		check(BlueToothControlActivity.EUserWishState.class, 2, true);
		check(CommunicationControl.ECallState.class, 5, true);
		check(CommunicationControl.ECallType.class, -1, true);
		check(CommunicationControl.EP2PState.class, 6, true);
		check(UserControl.EProviderListState.class, 3, true);
		check(UserControl.ECreationState.class, 6, true);
		check(UserControl.PhoneVerificationState.class, 5, false);
		check(UserControl.VerificationRequest.Type.class, 3, false);
		check(UserControl.VerificationRequest.ResultCode.class, 1001, false);
	}
}
