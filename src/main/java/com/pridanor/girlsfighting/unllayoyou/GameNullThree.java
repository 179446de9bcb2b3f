/*
 * Six public methods with no parameters that each return at once without doing anything.
 */
package com.pridanor.girlsfighting.unllayoyou;

public class GameNullThree {
	
	public void funMainOne()
	{
		return ;
	}
	
	public void funMainTwo()
	{
		
		return ;
	}
	
	public void funMainThree()
	{
		
		return ;
	}
	
	public void funMainOTwo()
	{
		return ;
	}
	
	public void funMainTTwo()
	{
		
		return ;
	}
	
	public void funMainThTwo()
	{
		
		return ;
	}
	    
}
