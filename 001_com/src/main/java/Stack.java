import java.util.EmptyStackException;

class Stack {

    /* Stocke les informations sur la pile */

    Object val[];
    // genre de tableau interne qui permet de stocker
    // les objet qui seront empilés

    int sp = 0;    // tete de pile
    // variable qui indique où il faut envoyer les
    // objets empilés.

    Stack(int size) {
	// Capacity stays at size; a push past it throws ArrayIndexOutOfBoundsException.
	this.val = new Object[size];
    }

    // functionality which is in the stack
    public synchronized void push(Object val)
    {    this.val[sp++] = val; }

    public synchronized Object pop() throws EmptyStackException {
        // sp counts stored elements, so the top is always val[sp-1].
        if (sp>0)
           {return val[--sp];}
           else throw new EmptyStackException();      
    };

    public boolean isEmpty() {
	  return (sp==0);
    };

    public void print() {
	 System.out.print("Stack content: [");
	 // Stops before the last element so no trailing comma is printed; sp of 0 prints "[]".
	 for (int i=0; i<sp-1; i++)
		System.out.print(val[i]+", ");
	 if (sp>0)
		System.out.print(val[sp-1]);
	 System.out.print("]");
    };

}
