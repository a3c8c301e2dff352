//------------------------------------------------------------------------------------------------------------
//  Makepass.java
//  パスワード作るプログラムです
//------------------------------------------------------------------------------------------------------------
public class Makepass{
	public static void main(String[] args){
		boolean validargs=true;
		// The option is a bit mask: 8 digits, 4 uppercase, 2 lowercase, 1 symbols, so the default
		// 12 means digits plus uppercase.
		byte  option = 12;
		int length = 8;

		switch(args.length){
			case 0:	option = 12;//default value
					length = 8;
					break;
			// A single argument is tried as a length first; if it is not a number, it is read as
			// option letters, e.g. "ul" gives 4|2 = 6 with length 8.
			case 1:	try{
						length = Integer.parseInt(args[0]);
						option = 12;
					}catch(NumberFormatException ex){
						length = 8;
						option = optioncheck(args[0]);
					}
					break;
			// With two arguments, the first holds option letters and the second must parse as the
			// length, or usage is printed.
			case 2:	try{
						length = Integer.parseInt(args[1]);
						option = optioncheck(args[0]);
					}catch(NumberFormatException ex){
						validargs = false;
					}
					break;
			default: validargs = false;
					break;
		}
//error report
		if(!validargs){
			String mes = "usage: java Makepass [n|u|l|s] [num]\n";
			mes += "n:Number / u:Upper case / l:Lower case / s:Signal\n";
			mes += "num:length of the generated password\n\n";
			mes += "copyright(c) someone(someone@mail.example)";
			System.err.println(mes);

		}else{
		//make password from the parsed arguments
			Password pass = new Password(option);
			System.out.println(pass.getString(length));
		}
	}
	static byte optioncheck(String s){
		int n=0;

		//option parse
		for(int i=0;i<s.length();++i){
			// Each recognized letter ORs in its bit, so repeats such as "nn" change nothing.
			if(s.charAt(i) == 'n')
				n|=8;
			else if(s.charAt(i) == 'u')
				n|=4;
			else if(s.charAt(i) == 'l')
				n|=2;
			else if(s.charAt(i) == 's')
				n|=1;
			else
				System.err.println("can not recognize option "+s.charAt(i));
		}

		// Unknown letters only warn, so input with no recognized letter, such as "x", falls back
		// to 12.
		if(n==0) n=12;//default value

		return (byte)n;
	}
}
