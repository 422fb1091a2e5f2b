import com.lansadex.openfoundation.util.XPUUID;

/**
 * Prints as many UUIDs, one a line, as its one argument asks for.
 */
public class UUIDExample
{
	public static void main(String[] args)
	{
		int count = Integer.parseInt(args[0]);
		for (int i = 0; i < count; i++)
		{
			System.out.println(XPUUID.GenerateUUID());
		}
	}
}
